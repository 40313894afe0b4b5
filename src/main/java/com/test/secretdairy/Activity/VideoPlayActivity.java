/*
 * Plays one video, named by the "VIDEO_PATH" extra, in a VideoView with the platform's playback
 * controls, plus back, download and share buttons and a small native ad. Everything is set up in
 * onCreate, ending with the call to start playback. onResume only updates the eye-protection tint.
 */
package com.test.secretdairy.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.facebook.appevents.j_2;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads.AdManager;

import app.data.AppPreferences;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.listeners2.VideoPlayClickListener;

public class VideoPlayActivity extends BaseActivity {
    public String videoPath;
    public VideoView videoView;
    public ImageView backImageView,
            downloadImageView,
            shareImageView;
    public RelativeLayout protectionLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        // The null check comes before adMode is read. Only an adMode of 1 uses the direct native
        // ad, while a missing config or any other mode uses the fallback.
        if (AdManager.adConfig != null && AdManager.adConfig.adMode == 1) {
            AdManager.showNativeAd(this,
                    "SMALL",
                    findViewById(R.id.adsLayout),
                    findViewById(R.id.shimmerLayout),
                    false);
        } else {
            AdManager.showNativeAdWithFallback(this,
                    (LinearLayout) findViewById(R.id.adsLayout),
                    (ShimmerFrameLayout) findViewById(R.id.shimmerLayout),
                    "SMALL");
        }

        // The path is read before the views are bound and is parsed into a Uri for the VideoView
        // below.
        videoPath = getIntent().getExtras().getString("VIDEO_PATH");
        videoView = findViewById(R.id.videoView);
        backImageView = findViewById(R.id.backImage);
        downloadImageView = findViewById(R.id.downloadImageView);
        shareImageView = findViewById(R.id.shareImageView);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);

        // VideoPlayClickListener modes 0, 1 and 2 map to back, download and share.
        backImageView.setOnClickListener(new VideoPlayClickListener(this,0));
        downloadImageView.setOnClickListener(new VideoPlayClickListener(this,1));
        shareImageView.setOnClickListener(new VideoPlayClickListener(this,2));

        //set the media controller in the VideoView
        MediaController mediaController = new MediaController( this );
        // The controller both drives videoView and is anchored to it, so its controls appear over
        // the video.
        mediaController.setMediaPlayer( videoView );
        mediaController.setAnchorView( videoView );
        videoView.setMediaController( mediaController );
        videoView.setVideoURI( Uri.parse(videoPath) );
        videoView.requestFocus();
        // start sets the target state to playing, and VideoView begins playback once the URI set
        // above has been prepared.
        videoView.start();
    }

    @Override
    public final void onBackPressed() {
        j_2.e(this);
    }
    @Override
    public final void onResume() {
        super.onResume();

        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            // A color of 0 is fully transparent, which removes the eye-protection tint.
            protectionLayout.setBackgroundColor(0);
        }
    }
}
