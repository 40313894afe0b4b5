/*
 * Acts as the timeout for an ad load: a countdown that logs the seconds left on each tick and, if
 * it runs out, abandons the ad according to type. The loaders keep the started timer in
 * AdManager.shimmerTimer, and the ad callbacks cancel it on load or failure, so onFinish runs only
 * when neither arrived in time. Types 0 to 3 end with a guarded j_2.a call, types 4 and 5 open
 * InterstitialLoader.pendingIntent, and any other type handles the native ad timer.
 */
package ads3;

import helpers.ActivityUtils;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

import com.facebook.appevents.j_2;

import app.ads.AdManager;

import ads4.InterstitialLoader;

import nativeads.NativeAdLoader2;

public final class AdLoadTimer extends CountDownTimer
{
	public final int type;
	public final Context context;

	public AdLoadTimer(long millis, Context context, int type)
	{
		// The tick interval is fixed at one second and the caller picks the total, so 30000 ms
		// gives about thirty ticks.
		super(millis, 1000L);

		this.type = type;
		this.context = context;
	}

	// Called when the ad did not load in time: give up on the ad and continue.
	public void onFinish()
	{

		switch (type)
		{
			default:
			{
				// Reads the shared static timer rather than this instance; the null check and the
				// clearing make the false broadcast happen once per stored timer, even if onFinish
				// runs again.
				CountDownTimer localCountDownTimer2 = NativeAdLoader2.timeoutTimer;
				if (localCountDownTimer2 != null)
				{
					localCountDownTimer2.cancel();
					NativeAdLoader2.timeoutTimer = null;

					ActivityUtils.log("PreloadNativeAd", "onFinish: ");
					NativeAdLoader2.sendAdLoadOrFailBroadcast(this.context, false);
				}
				break;
			}


			case 0:
			{
				Activity activity6 = (Activity) context;
				AdManager.dismissAdDialog(activity6);
				AdManager.cancelShimmerTimer();
				// Setting j_2.e here makes the onAdLoaded handlers that check it skip show(), so
				// an ad that arrives after the timeout is not displayed.
				if (!j_2.e)
				{
					j_2.a(activity6);
					j_2.e = true;
				}
				break;
			}
			case 1:
			{
				Activity activity5 = (Activity) context;
				AdManager.dismissAdDialog(activity5);
				AdManager.cancelShimmerTimer();
				if (!j_2.e)
				{
					j_2.a(activity5);
					j_2.e = true;
				}
				break;
			}
			case 2:
			{

				Activity activity4 = (Activity) context;
				AdManager.dismissAdDialog(activity4);
				AdManager.cancelShimmerTimer();
				if (!j_2.e)
				{
					j_2.a(activity4);
					j_2.e = true;
				}
				break;
			}
			case 3:
			{

				Activity activity3 = (Activity) context;
				AdManager.dismissAdDialog(activity3);
				AdManager.cancelShimmerTimer();
				if (!j_2.e)
				{
					j_2.e = true;
					j_2.a(activity3);
				}
				break;
			}
			case 4:
			{
				Activity activity2 = (Activity) context;
				AdManager.dismissAdDialog(activity2);
				AdManager.cancelShimmerTimer();
				// The dialog-path onAdLoaded handlers skip show() once isBannerLoaded is true and
				// park the ad instead, so setting it keeps a late ad off the screen.
				if (!AdManager.isBannerLoaded)
				{
					AdManager.startNextActivity(activity2, InterstitialLoader.pendingIntent);
					AdManager.isBannerLoaded = true;
				}
				break;
			}
			case 5:
			{
				Activity activity1 = (Activity) context;
				AdManager.dismissAdDialog(activity1);
				AdManager.cancelShimmerTimer();
				AdManager.isBannerLoaded = true;
				AdManager.startNextActivity(activity1, InterstitialLoader.pendingIntent);
			}
		}
	}

	public void onTick(long paramLong)
	{

		switch (type)
		{
			default:
			{
				// Remaining time is logged in whole seconds by integer division, so 29500 ms logs
				// 29.
				ActivityUtils.log("PreloadNativeAd", "startAdLoadTimer onTick: " + paramLong / 1000L);
				break;
			}
			case 0:
				ActivityUtils.log("LoadAdOnFailBackButtonAd", "loadFacebookInterstitialAdOnFail onTick: " + paramLong / 1000L);
				break;
			case 1:
				ActivityUtils.log("LoadAdOnFailBackButtonAd", "loadGoogle onTick: " + paramLong / 1000L);
				break;
			case 2:
				ActivityUtils.log("LoadBackButtonProgressAd", "loadGoogle onTick: " + paramLong / 1000L);
				break;
			case 3:
				ActivityUtils.log("LoadBackButtonProgressAd", "loadFacebook onTick: " + paramLong / 1000L);
				break;
			case 4:
				ActivityUtils.log("InterstitialLoadDialogAd", "loadInterstitialForGoogle onTick: " + paramLong / 1000L);
				break;
			case 5:
				ActivityUtils.log("InterstitialLoadDialogAd", "loadInterstitialForFacebook onTick: " + paramLong / 1000L);
		}
	}
}
