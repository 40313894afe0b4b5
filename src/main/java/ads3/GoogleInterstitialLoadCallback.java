/*
 * Receives Google interstitial load results for three flows picked by type: 0 shows the ad at once
 * for loadGoogleInterstitial, 1 keeps it in PreloadAds for the back press, and any other value
 * keeps it in InterstitialPreloader. The untyped onAdLoaded casts the result and delegates to
 * handleAdLoaded, which attaches an AdCallback with a mode number per flow.
 */
package ads3;

import helpers.ActivityUtils;

import android.app.Activity;

import com.facebook.appevents.j_2;

import d6.o_2;

import ads2.AdCallback;

import ads4.InterstitialPreloader;

import app.ads.AdManager;

public final class GoogleInterstitialLoadCallback extends q6.b_2
{
	public final int type;
	public final Activity activity;
	public final void handleAdLoaded(q6.a_2 ad)
	{
		Activity activity = this.activity;
		switch (type)
		{
			default:
			{
				ActivityUtils.log("InterstitialPreloadAdMethod", "onAdLoaded:loadInterstitialGooglePreloadAd Google InterstitialAd");
				ActivityUtils.logWithContext(activity, "onAdLoaded:Preload Google InterstitialAd");
				InterstitialPreloader.googlePreloadAd = ad;
				ad.setFullScreenContentCallback(new AdCallback(this, 6));
				break;
			}
			case 0:
			{
				// The full-screen callback is attached before show() so it is already in place for
				// the ad's events.
				ad.setFullScreenContentCallback(new AdCallback(this, 1));
				ActivityUtils.log("LoadAdOnFailBackButtonAd", "loadGoogleInterstitialAdOnFail onAdLoaded: Google InterstitialAd");
				AdManager.cancelShimmerTimer();
				// The ad is skipped if AdLoadTimer has already timed out and set j_2.e, or if the
				// lifecycle is not started.
				if ((!j_2.e) && (AdManager.isLifecycleStarted()))
				{
					ad.show(activity);
				}
				break;
			}
			case 1:
			{
				ActivityUtils.log("PreloadBackButtonAd", "onAdLoaded:loadPreloadGoogle Google loadPreloadGoogleOnBackPress");
				PreloadAds.googleAd = ad;
				ActivityUtils.logWithContext(activity, "onAdLoaded:PreloadOnBackPress Google InterstitialAd");
				PreloadAds.googleAd.setFullScreenContentCallback(new AdCallback(this, 3));
			}
		}
	}

	public GoogleInterstitialLoadCallback(Activity activity, int type)
	{
		super();
		this.type = type;
		this.activity = activity;
	}

	public final void onAdFailedToLoad(o_2 loadAdError)
	{
		Activity activity = this.activity;
		switch (type)
		{
			default:
				AdManager.saveLoadClickTime(activity);
				ActivityUtils.log("InterstitialPreloadAdMethod", "onAdFailedToLoad: Google InterstitialAd");
				break;
			case 0:
				ActivityUtils.log("LoadAdOnFailBackButtonAd", "loadGoogleInterstitialAdOnFail onAdFailedToLoad: Google InterstitialAd");
				AdManager.saveLoadClickTime(activity);
				AdManager.dismissAdDialog(activity);
				AdManager.cancelShimmerTimer();
				j_2.a(activity);
				break;
			case 1:
				// Uses the activity stored in PreloadAds, not the one given to this callback.
				AdManager.saveLoadClickTime(PreloadAds.preloadActivity);
				ActivityUtils.log("PreloadBackButtonAd", "onAdFailedToLoad: Google onBackPress_interstitialAd");
		}
	}

	public void onAdLoaded(Object ad)
	{
		handleAdLoaded((q6.a_2)ad);
	}
}
