/*
 * Google counterpart of FacebookInterstitialAdListener, with the same type numbering: 0 for the
 * back-button progress ad, 1 for the load-dialog ad and any other value for the fail path. On load
 * it cancels the timeout, attaches an AdCallback and either shows the ad or parks it in
 * InterstitialLoader or FailAdLoader. On failure it retries, falls back through FailAdLoader, or
 * opens the next screen.
 */
package ads3;

import helpers.ActivityUtils;

import android.app.Activity;
import android.content.Intent;

import com.facebook.appevents.j_2;

import d6.o_2;

import ads2.AdCallback;

import ads4.FailAdLoader;
import ads4.InterstitialLoader;

import app.ads.AdManager;

public final class GoogleInterstitialPreloadCallback extends q6.b_2
{
	public final int type;
	/**
	 * Holds a String ad id for types 0 and 1 and an Intent for other types; the casts in
	 * onAdFailedToLoad throw ClassCastException on a mismatch.
	 */
	public final Object extra;
	public final Activity activity;

	public final void handleAdLoaded(q6.a_2 ad)
	{
		Activity activity = this.activity;
		switch (type)
		{
			default:
			{
				ActivityUtils.log("AdFailMethod", "onAdLoaded: Google InterstitialAd");
				AdManager.cancelShimmerTimer();
				ad.setFullScreenContentCallback(new AdCallback(this, 4));
				// If AdLoadTimer types 4 or 5 have set isBannerLoaded on timeout, a late ad goes
				// to the parked field instead of the screen.
				if ((!AdManager.isBannerLoaded) && (AdManager.isLifecycleStarted()))
				{
					ad.show(activity);
				} else
				{
					FailAdLoader.googleInterstitial = ad;
				}
				break;
			}
			case 0:
			{
				ActivityUtils.log("LoadBackButtonProgressAd", "onAdLoaded: Google InterstitialAd");
				AdManager.cancelShimmerTimer();
				ad.setFullScreenContentCallback(new AdCallback(this, 2));
				if ((!j_2.e) && (AdManager.isLifecycleStarted()))
				{
					ad.show(activity);
				}
				break;
			}
			case 1:
			{
				ActivityUtils.log("InterstitialLoadDialogAd", "onAdLoaded: Google InterstitialAd");
				AdManager.cancelShimmerTimer();
				ad.setFullScreenContentCallback(new AdCallback(this, 5));
				if ((!AdManager.isBannerLoaded) && (AdManager.isLifecycleStarted()))
				{
					ad.show(activity);
				} else
				{
					InterstitialLoader.googleInterstitial = ad;
				}
				break;
			}
		}
	}

	/**
	 * The arguments start with type, unlike GoogleInterstitialLoadCallback, which takes the
	 * activity first.
	 */
	public GoogleInterstitialPreloadCallback(int type, Activity activity, Object obj)
	{
		super();
		this.type = type;
		this.activity = activity;
		extra = obj;
	}

	public void onAdFailedToLoad(o_2 loadAdError)
	{

		switch (type)
		{
			case 1:
				ActivityUtils.log("InterstitialLoadDialogAd", "onAdFailedToLoad: Google InterstitialAd");
				AdManager.cancelShimmerTimer();
				FailAdLoader.showAdOnFullscreenFail(activity, InterstitialLoader.pendingIntent, (String) extra);
				break;
			default:
				ActivityUtils.log("AdFailMethod", "onAdFailedToLoad: Google InterstitialAd");
				AdManager.saveLoadClickTime(activity);
				AdManager.dismissAdDialog(activity);
				AdManager.cancelShimmerTimer();
				AdManager.startNextActivity(activity, (Intent) extra);
				break;
			case 0:
				ActivityUtils.log("LoadBackButtonProgressAd", "onAdFailedToLoad: Google InterstitialAd");
				AdManager.cancelShimmerTimer();
				InterstitialAdLoader.retryFailedAd(activity, (String) extra);
		}
	}

	public void onAdLoaded(Object ad)
	{
		handleAdLoaded((q6.a_2) ad);
	}
}
