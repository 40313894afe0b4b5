/*
 * Starts an interstitial load by ad id for either network, with a 30-second AdLoadTimer as its
 * timeout, and retries a failed load once with a mapped replacement id. Each load clears j_2.e and
 * replaces the shared AdManager.shimmerTimer. It then hands the result to
 * FacebookInterstitialListener or GoogleInterstitialLoadCallback type 0, whose failures end the
 * flow with j_2.a rather than retrying.
 */
package ads3;

import helpers.ActivityUtils;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.InterstitialAd;
import com.facebook.appevents.j_2;

import app.ads.AdManager;

import app.util.AdUtils;

public abstract class InterstitialAdLoader
{
	public static void loadFacebookInterstitial(Activity paramActivity, String paramString)
	{
		// A null or blank id, such as one of only spaces, skips the load and ends the flow at
		// once.
		if ((paramString != null) && (paramString.trim().length() > 0))
		{
			// Clearing the flag first lets the listener show the ad; a type 0 timer sets it again
			// if it times out.
			j_2.e = false;
			// The previous timer is cancelled before it is replaced, so no earlier countdown can
			// finish and end this new load.
			AdManager.cancelShimmerTimer();
			AdManager.shimmerTimer = new AdLoadTimer(30000L, paramActivity, 0).start();
			InterstitialAd localInterstitialAd = new InterstitialAd(paramActivity, paramString);
			FacebookInterstitialListener localFacebookInterstitialListener = new FacebookInterstitialListener(paramActivity, localInterstitialAd);
			localInterstitialAd.loadAd(localInterstitialAd.buildLoadAdConfig().withAdListener(localFacebookInterstitialListener).build());
			return;
		}
		ActivityUtils.log("LoadAdOnFailBackButtonAd", "loadFacebookInterstitialAdOnFail: no ad id found");
		j_2.a(paramActivity);
	}

	public static void loadGoogleInterstitial(Activity paramActivity, String paramString)
	{
		if ((paramString != null) && (paramString.trim().length() > 0))
		{
			j_2.e = false;
			AdManager.cancelShimmerTimer();
			// Type 1 only changes the timer's log tag; its timeout handling matches type 0.
			AdManager.shimmerTimer = new AdLoadTimer(30000L, paramActivity, 1).start();
			d6.g_2 requestBuilder = new d6.g_2();
			q6.a_2.load(paramActivity, paramString, new d6.h_2(requestBuilder), new GoogleInterstitialLoadCallback(paramActivity, 0));
			return;
		}
		ActivityUtils.log("LoadAdOnFailBackButtonAd", "loadGoogleInterstitialAdOnFail: no ad id found");
		j_2.a(paramActivity);
	}

	// Loads the replacement ad mapped to the failed one; without one the screen simply continues.
	public static void retryFailedAd(Activity paramActivity, String currentId)
	{
		String newAdId = AdUtils.findMappedAdIdThree(currentId);

		Log.e("LoadAdOnFailBackButtonAd", "showOnFailAd Fail AD: " + currentId + "  Load New Ad: " + newAdId);
		ActivityUtils.logWithContext(paramActivity, "showOnFailAd Fail AD: " + currentId + "  Load New Ad: " + newAdId);
		if ((newAdId.trim().length() > 0) && (newAdId.contains("") || newAdId.contains("")))
		{
			String str3 = AdUtils.getGoogleInterstitialAdId(paramActivity, newAdId);
			loadGoogleInterstitial(paramActivity, str3);
			return;
		}
		if ((newAdId.trim().length() > 0) && (newAdId.equals("")))
		{
			String str2 = "";
			String str1 = AdUtils.getFacebookInterstitialAdId(paramActivity, str2);
			loadFacebookInterstitial(paramActivity, str1);
			return;
		}
		if ((newAdId.trim().length() > 0) && (newAdId.equals("")))
		{
			String str3 = "";
			String str4 = AdUtils.getFacebookInterstitialAdId(paramActivity, str3);
			loadFacebookInterstitial(paramActivity, str4);
			return;
		}
		// Reached when no branch above loaded a replacement; the flow ends as it does after a
		// final failure.
		AdManager.saveLoadClickTime(paramActivity);
		AdManager.dismissAdDialog(paramActivity);
		AdManager.cancelShimmerTimer();
		j_2.a(paramActivity);
	}
}
