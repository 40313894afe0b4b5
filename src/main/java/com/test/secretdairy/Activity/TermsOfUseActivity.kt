/*
 * Shows the bundled terms of service in a JavaScript-enabled WebView, with no title or intent
 * data. Back presses go to j_2.e, and the back image click goes through DispatchClickListener with
 * type 17. On every resume, a false result from i_2.s shows the no-connection dialog. The overlay
 * layout is also set to the eye-protection colour, or to transparent when that mode is off.
 */
package com.test.secretdairy.Activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import com.facebook.appevents.j_2
import app.core.DispatchClickListener
import app.data.AppPreferences
import utils.AppUtils
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R
import kotlin.jvm.internal.i_2

class TermsOfUseActivity : BaseActivity() {
    lateinit var backImageView: ImageView
    lateinit var webView: WebView
    lateinit var protectionLayout: RelativeLayout


    override fun onBackPressed() {
        j_2.e(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_of_use)

        backImageView = findViewById(R.id.backImageView)
        webView = findViewById(R.id.webView)
        protectionLayout = findViewById(R.id.protectionRelativeLayout)

        webView.settings.javaScriptEnabled = true
        // With a WebViewClient set, links followed from the terms page open inside this WebView
        // rather than in another app.
        webView.webViewClient = WebViewClient()

            webView.loadUrl("file:///android_asset/terms_of_service.html")


        backImageView.setOnClickListener(DispatchClickListener(this, 17))
    }


    override fun onResume() {
        super.onResume()
        if (!i_2.s(this@TermsOfUseActivity)){
            AppUtils.showMessageDialog(this@TermsOfUseActivity,getString(R.string.no_internet_connection_available))

        }
        // The tint is reapplied on every resume, so a change to eye protection made elsewhere
        // shows on return. A value of 0 means transparent.
        protectionLayout.setBackgroundColor(
            if (AppPreferences.getEyeProtectionMode(this@TermsOfUseActivity)) {
                getColor(R.color.colorEyesProtectaion)
            } else {
                0
            }
        )
    }
}
