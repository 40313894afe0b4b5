/*
 * Handles the Facebook interstitial started by InterstitialAdLoader.loadFacebookInterstitial,
 * which pairs it with an AdLoadTimer of type 0. A loaded ad is shown only if the timeout has not
 * already set j_2.e and the lifecycle is started. An error or a dismissal records the time, closes
 * the dialog and calls j_2.a, ending the flow without another retry.
 */
package ads3;

import helpers.ActivityUtils;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.j_2;

import app.ads.AdManager;

public final class FacebookInterstitialListener implements InterstitialAdListener
{
	public final Activity activity;
	public final InterstitialAd interstitialAd;

	public FacebookInterstitialListener(Activity activity, InterstitialAd ad)
	{
		this.activity = activity;
		interstitialAd = ad;
	}

	public void onAdClicked(Ad ad)
	{
		Log.d("LoadAdOnFailBackButtonAd", "onAdClicked: Facebook InterstitialAd");
	}

	public void onAdLoaded(Ad ad)
	{
		ActivityUtils.log("LoadAdOnFailBackButtonAd", "loadFacebookInterstitialAdOnFail onAdLoaded: Facebook InterstitialAd");
		// Cancelled before the check so the timeout cannot also fire for this load.
		AdManager.cancelShimmerTimer();
		if ((!j_2.e) && (AdManager.isLifecycleStarted()))
		{
			InterstitialAd ad1 = this.interstitialAd;
			ad1.show();
		}
	}

	public final void onError(Ad ad, AdError adError)
	{
		ActivityUtils.log("LoadAdOnFailBackButtonAd", "loadFacebookInterstitialAdOnFail onError: Facebook InterstitialAd");
		Activity activity = this.activity;
		AdManager.saveLoadClickTime(activity);
		AdManager.dismissAdDialog(activity);
		// Only the error path cancels the timer, because before a dismissal onAdLoaded has already
		// cancelled it.
		AdManager.cancelShimmerTimer();
		j_2.a(activity);
	}

	public final void onInterstitialDismissed(Ad ad)
	{
		Log.d("LoadAdOnFailBackButtonAd", "onInterstitialDismissed: Facebook InterstitialAd");
		Activity activity = this.activity;
		AdManager.saveLoadClickTime(activity);
		AdManager.dismissAdDialog(activity);
		j_2.a(activity);
	}

	public final void onInterstitialDisplayed(Ad ad)
	{
		Log.d("LoadAdOnFailBackButtonAd", "onInterstitialDisplayed: Facebook InterstitialAd");
	}

	public final void onLoggingImpression(Ad ad)
	{
		Log.d("LoadAdOnFailBackButtonAd", "onLoggingImpression: Facebook InterstitialAd");
	}
}
