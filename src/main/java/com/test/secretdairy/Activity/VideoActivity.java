/*
 * Lists the user's videos in a RecyclerView and keeps the list current when diary edits are
 * broadcast. onCreate binds the views and wires the import, header and back handlers. It then runs
 * one VideoActivityTask on the UI thread and starts another on a new background thread, and
 * registers editReceiver for the local "ACTION_DIARY_EDIT" broadcast, which onDestroy unregisters.
 * onResume reapplies the eye-protection tint, and showPopup inflates a directory-list view and
 * hands it to a PopupShowRunnable.
 */
package com.test.secretdairy.Activity;

import app.ui.MediaListAdapter;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.j_2;
import com.facebook.internal.m0_2;

import runnables.PopupShowRunnable;

import app.core.ActionReceiver;

import app.data.AppPreferences;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;
import com.test.secretdairy.Model.MediaItem;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.listeners2.VideoActivityTask;
import app.listeners2.VideoClickListener;

public class VideoActivity extends BaseActivity {
    /**
     * Used as the color 0, which is fully transparent, when eye protection is off.
     */
    public static final int DEFAULT_VALUE = 0;
    public RecyclerView videoRecyclerView;
    public ImageView backImageView, dropDownImageView, importImageView;
    public TextView videoTextView;
    public LinearLayout videoHeaderLayout;
    public RelativeLayout protectionLayout, emptyLayout;
    public ProgressBar videoProgressBar;
    public MediaListAdapter videoAdapter;
    public final ArrayList<MediaItem> pendingItems = new ArrayList<>();
    public ArrayList selectedItems = new ArrayList();
    public ArrayList selectedPaths = new ArrayList();
    /**
     * Built once per activity instance, so the same object registered in onCreate can be
     * unregistered in onDestroy. It takes mode 12, the same number passed to m0_2 and
     * PopupShowRunnable here.
     */
    public final ActionReceiver editReceiver = new ActionReceiver(this, 12);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        videoRecyclerView = findViewById(R.id.video_recycler_view);
        backImageView = findViewById(R.id.backImage);
        videoTextView = findViewById(R.id.videoTextView);
        importImageView = findViewById(R.id.importImageView);
        dropDownImageView = findViewById(R.id.dropDownImageView);
        videoHeaderLayout = findViewById(R.id.videoHeaderLinearLayout);
        emptyLayout = findViewById(R.id.emptyRelativeLayout);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);
        videoProgressBar = findViewById(R.id.videoProgressBar);

        importImageView.setOnClickListener(new m0_2(this,12));
        // VideoClickListener mode 0 handles header taps and mode 1 handles the back arrow.
        videoHeaderLayout.setOnClickListener(new VideoClickListener(this,0));
        backImageView.setOnClickListener(new VideoClickListener(this,1));
        // Because onCreate runs on the main thread, runOnUiThread executes task 0 immediately,
        // before task 1's thread is started on the next line. That thread is not kept in a field.
        runOnUiThread(new VideoActivityTask(this,0));
        new Thread(new VideoActivityTask(this,1)).start();

        // Uses the app-local LocalBroadcastManager, so only broadcasts sent through it within this
        // process reach editReceiver.
        IntentFilter intentFilter = new IntentFilter("ACTION_DIARY_EDIT");
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(this.editReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy, pairing with the registration in
        // onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.editReceiver);
        super.onDestroy();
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
            protectionLayout.setBackgroundColor(DEFAULT_VALUE);
        }
    }

    public void showPopup(View view) {
        // Inflating with a null parent means the root's XML layout parameters are not applied to
        // the popup content.
        View inflate = LayoutInflater.from(this)
                .inflate(R.layout.item_images_directory_list, null);
        // Posting to the anchor view defers showing the popup until that view's message queue runs
        // it.
        view.post(new PopupShowRunnable(this, inflate, view, 12));

    }

}
