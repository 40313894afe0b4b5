/*
 * Runs the launch screen. It applies the saved language first, and if i_2.s is false it shows the
 * internet dialog and does nothing more. Otherwise it clears cached ad state, empties the stored
 * click time and stores mood styles, then starts the config fetch that later leads to
 * navigateOnStart. That method opens the app-open ad only for a config with positive adStatus and
 * an expiry after the current time, and opens the main screen in all other cases. shouldNavigate,
 * cleared on back, stops that late navigation.
 */
package com.test.secretdairy.Activity

import android.content.Context
import android.os.Bundle
import app.ads.AdManager
import app.ads.banner.NativeBannerAdCache
import app.bottomsheet.DispatchRunnable
import app.data.AppPreferences
import com.test.secretdairy.network.ContentService
import helpers.ActivityUtils
import utils.AppUtils
import ads2.AppOpenAdManager
import nativeads.NativeAdLoader2
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R
import kotlin.jvm.internal.i_2

class SplashActivity : BaseActivity() {
    /**
     * Starts true and is only set false in onBackPressed, so a fetch that finishes after the user
     * has left opens no screen.
     */
    @JvmField
    var shouldNavigate = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyLanguage(this, AppPreferences.getLanguage(this))
        setContentView(R.layout.activity_splash)
        BaseActivity.applyStatusBarColor(this, resources.getColor(R.color.white))

        if (!i_2.s(this)) {
            BaseActivity.showInternetDialog(this)
        } else {
            // Dropping config and ads held from an earlier run means onResume sees no config, and
            // so opens no ad, until the new fetch stores one.
            AdManager.adConfig = null
            NativeBannerAdCache.cachedAd = null
            AppOpenAdManager.instance = null
            NativeAdLoader2.loadedAd = null

            // Reset the time click in shared preferences
            val sharedPref = applicationContext.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE)
            // commit writes synchronously, so the empty click time is on disk before the fetch is
            // started below.
            sharedPref.edit().putString("MyTimeClick", "").commit()


            // The content server's mood styles are stored for the editor, settings and statistics
            ContentService.storeMoodStyles(this)

            // Fetch the ad config (DispatchRunnable type 10 starts ApiCallTask); the task then moves
            // on with navigateOnStart, or through ActivityUtils.proceedToNextScreen when it fails
            runOnUiThread(DispatchRunnable(this, 10))
        }
    }
    override fun onResume() {
        super.onResume()
        val adConfig = AdManager.adConfig

        // Example: adStatus 1 with expiryTime after getCurrentTime opens the ad. A null config,
        // adStatus 0, or an expiry at or before now does nothing on resume.
        if (adConfig != null && adConfig.adStatus > 0) {
            if (adConfig.expiryTime > ActivityUtils.getCurrentTime(applicationContext)) {
                ActivityUtils.openAppOpenAd(this)
            }
        }
    }

    fun navigateOnStart() {
        if (shouldNavigate) {
            val adConfig = AdManager.adConfig

            // Unlike onResume, an inactive or expired config here still moves on, to the main
            // screen.
            if (adConfig != null && adConfig.adStatus > 0) {
                if (adConfig.expiryTime > ActivityUtils.getCurrentTime(applicationContext)) {
                    ActivityUtils.openAppOpenAd(this)
                } else {
                    ActivityUtils.openMainScreen(this)
                }
            } else {
                ActivityUtils.openMainScreen(this)
            }
        }
    }

    /**
     * Bound to native-lib, which the companion init loads when the class is first initialized,
     * before any instance can call this.
     */
    external fun baseURL(): String

    override fun onBackPressed() {
        super.onBackPressed()
        // Clearing the flag after the default back handling keeps a pending navigateOnStart from
        // opening a screen once finish has run.
        shouldNavigate = false
        finish()

    }


    companion object {
        // Loads the native library that provides baseURL().
        init {
            System.loadLibrary("native-lib")
        }
    }


}
