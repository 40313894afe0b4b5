/*
 * Shows a web page in a JavaScript-enabled WebView. That page is the link and title of a MediaItem
 * passed as the "mediaItem" extra, or the bundled privacy policy when no item is passed. Back
 * presses go to j_2.e rather than the default finish, and the back image click goes through
 * DispatchClickListener with type 14. On every resume, a false result from i_2.s shows the
 * no-connection dialog, and the overlay layout gets the eye-protection tint.
 */
package com.test.secretdairy.Activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.appevents.j_2
import com.test.secretdairy.Model.MediaItem
import app.core.DispatchClickListener
import utils.AppUtils
import app.data.AppPreferences
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R
import kotlin.jvm.internal.i_2

class PrivacyPolicyActivity : BaseActivity() {
    lateinit var backImageView: ImageView
    lateinit var webView: WebView
    lateinit var titleTextView: TextView
    lateinit var protectionLayout: RelativeLayout

    override fun onBackPressed() {
        j_2.e(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)

        backImageView = findViewById(R.id.backImageView)
        webView = findViewById(R.id.webView)
        titleTextView = findViewById(R.id.titleTextView)
        protectionLayout = findViewById(R.id.protectionRelativeLayout)

        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient makes the WebView load followed links itself instead of handing
        // them to another app.
        webView.webViewClient = WebViewClient()

        // Get the MediaItem from the intent
        val mediaItem = intent.getParcelableExtra<MediaItem>("mediaItem")

        // Without the extra, titleTextView keeps its layout text and only the asset page is
        // loaded.
        if (mediaItem != null) {
            // Set the URL and title based on the MediaItem's data
            webView.loadUrl(mediaItem.link)
            titleTextView.text = mediaItem.title
        } else {
            // If MediaItem data is not provided, load the bundled privacy policy
            webView.loadUrl("file:///android_asset/privacypolicy.html")
        }


        backImageView.setOnClickListener(DispatchClickListener(this, 14))
    }


    override fun onResume() {
        super.onResume()
        if (!i_2.s(this@PrivacyPolicyActivity)){
            AppUtils.showMessageDialog(this@PrivacyPolicyActivity,getString(R.string.no_internet_connection_available))

        }
        // A colour of 0 is fully transparent, so with eye protection off the overlay no longer
        // shows over the page.
        protectionLayout.setBackgroundColor(
            if (AppPreferences.getEyeProtectionMode(this@PrivacyPolicyActivity)) {
                getColor(R.color.colorEyesProtectaion)
            } else {
                0
            }
        )
    }
}
