/*
 * Receives Facebook interstitial events for three flows chosen by type: 0 for the back-button
 * progress ad, 1 for the load-dialog ad and any other value for the fail path. A loaded ad is
 * shown at once when the lifecycle is started and the flow's flag is still clear; otherwise flows
 * 1 and default park it in a static field of InterstitialLoader or FailAdLoader. Errors hand off
 * to a retry or a fallback, and a dismissal clears any parked ad and moves the user on. Clicks,
 * displays and impressions only log.
 */
package ads3;

import helpers.ActivityUtils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.j_2;

import ads4.FailAdLoader;
import ads4.InterstitialLoader;

import app.ads.AdManager;

public final class FacebookInterstitialAdListener implements InterstitialAdListener
{
	public final Activity activity;
	public final InterstitialAd interstitialAd;
	public final int type;
	/**
	 * For types 0 and 1 this must be the ad id String passed to the retry helpers; for other types
	 * it must be the Intent of the next screen, and a mismatch throws ClassCastException at the
	 * cast.
	 */
	public final Object extra;

	public FacebookInterstitialAdListener(Activity activity, Object obj, InterstitialAd ad, int type)
	{
		this.type = type;
		this.activity = activity;
		extra = obj;
		interstitialAd = ad;
	}

	public final void onAdClicked(Ad ad)
	{
		switch (type)
		{
			case 0:
				Log.d("LoadBackButtonProgressAd", "onAdClicked: Facebook InterstitialAd");
				return;
			case 1:
				Log.d("InterstitialLoadDialogAd", "onAdClicked: Facebook InterstitialAd");
				return;
			default:
				Log.d("AdFailMethod", "onAdClicked: Facebook InterstitialAd");
		}
	}

	public final void onAdLoaded(Ad ad)
	{
    
		switch (type)
		{
			case 0:
				ActivityUtils.log("LoadBackButtonProgressAd", "onAdLoaded: Facebook InterstitialAd");
				// Cancelling the timeout first keeps AdLoadTimer.onFinish from abandoning an ad
				// that has just arrived.
				AdManager.cancelShimmerTimer();
				// AdLoadTimer sets j_2.e when it times out, so an ad that loads after that point
				// is not shown.
				if ((!j_2.e) && (AdManager.isLifecycleStarted()))
				{
					InterstitialAd ad1 = this.interstitialAd;
					ad1.show();
				}
				return;
			case 1:
				ActivityUtils.log("InterstitialLoadDialogAd", "onAdLoaded: Facebook InterstitialAd");
				AdManager.cancelShimmerTimer();
				if ((!AdManager.isBannerLoaded) && (AdManager.isLifecycleStarted())) {
					InterstitialAd ad2 = this.interstitialAd;
					ad2.show();
				} else {
					// Parked in the shared field instead of shown; onInterstitialDismissed for
					// this type sets it back to null.
					InterstitialAd ad3 = this.interstitialAd;
					InterstitialLoader.facebookInterstitial = ad3;
				}
				return;
			default:
				ActivityUtils.log("AdFailMethod", "onAdLoaded: Facebook InterstitialAd");
				AdManager.cancelShimmerTimer();
				if ((!AdManager.isBannerLoaded) && (AdManager.isLifecycleStarted())) {
					InterstitialAd ad4 = this.interstitialAd;
					ad4.show();
				} else {
					InterstitialAd ad5 = this.interstitialAd;
					FailAdLoader.facebookInterstitial = ad5;
				}
				return;
		}
	}

	public final void onError(Ad ad, AdError adError)
	{
		switch (type)
		{
			case 0:
				ActivityUtils.log("LoadBackButtonProgressAd", "onError: Facebook InterstitialAd");
				AdManager.cancelShimmerTimer();
				// Type 0 retries through retryFailedAd, whose replacement loads end the flow on
				// failure instead of retrying again.
				InterstitialAdLoader.retryFailedAd(this.activity, (String)this.extra);
				return;
			case 1:
				ActivityUtils.log("InterstitialLoadDialogAd", "onError: Facebook InterstitialAd");
				AdManager.cancelShimmerTimer();
				FailAdLoader.showAdOnFullscreenFail(this.activity, InterstitialLoader.pendingIntent, (String)this.extra);
				return;
			default:
				ActivityUtils.log("AdFailMethod", "onError: Facebook InterstitialAd");
				// This branch ends the flow itself: it records the time, closes the dialog, stops
				// the timer and opens the next screen.
				AdManager.saveLoadClickTime(this.activity);
				AdManager.dismissAdDialog(this.activity);
				AdManager.cancelShimmerTimer();
				AdManager.startNextActivity(this.activity, (Intent)this.extra);
				return;
		}
	}

	public final void onInterstitialDismissed(Ad ad)
	{

		switch (type)
		{


			case 0:
				Log.d("LoadBackButtonProgressAd", "onInterstitialDismissed: Facebook InterstitialAd");
				Activity activity1 = this.activity;
				AdManager.saveLoadClickTime(activity1);
				AdManager.dismissAdDialog(activity1);
				// Type 0 has no parked ad to clear, unlike the other two types.
				j_2.a(activity1);
				return;
			case 1:

				Log.d("InterstitialLoadDialogAd", "onInterstitialDismissed: Facebook InterstitialAd");
				InterstitialLoader.facebookInterstitial = null;
				Activity activity2 = this.activity;
				AdManager.saveLoadClickTime(activity2);
				AdManager.dismissAdDialog(activity2);
				AdManager.startNextActivity(activity2, InterstitialLoader.pendingIntent);
				return;

			default:

				Log.d("AdFailMethod", "onInterstitialDismissed: Facebook InterstitialAd");
				FailAdLoader.facebookInterstitial = null;
				Activity activity3 = this.activity;
				AdManager.saveLoadClickTime(activity3);
				AdManager.dismissAdDialog(activity3);
				AdManager.startNextActivity(activity3,(Intent)this.extra);
		}
	}

	public final void onInterstitialDisplayed(Ad ad)
	{
		switch (type)
		{
			case 0:
				Log.d("LoadBackButtonProgressAd", "onInterstitialDisplayed: Facebook InterstitialAd");
				return;
			case 1:
				Log.d("InterstitialLoadDialogAd", "onInterstitialDisplayed: Facebook InterstitialAd");
				return;
			default:
				Log.d("AdFailMethod", "onInterstitialDisplayed: Facebook InterstitialAd");
		}
	}

	public final void onLoggingImpression(Ad ad)
	{
		switch (type)
		{
			case 0:
				Log.d("LoadBackButtonProgressAd", "onLoggingImpression: Facebook InterstitialAd");
				return;
			case 1:
				Log.d("InterstitialLoadDialogAd", "onLoggingImpression: Facebook InterstitialAd");
				return;
			default:
				Log.d("AdFailMethod", "onLoggingImpression: Facebook InterstitialAd");
		}
	}
}
