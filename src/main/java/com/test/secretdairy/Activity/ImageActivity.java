/*
 * Hosts an image list screen with a folder header, an import control, a progress bar and an
 * empty-state layout. onCreate binds views and attaches click listeners. It then runs
 * ImageActivityTask case 0 on the UI thread and starts case 1 on a new thread. The public lists
 * and adapter are never assigned in this class. A local broadcast receiver for diary edits stays
 * registered from onCreate to onDestroy. showPopup inflates the folder-list layout and shows it
 * through PopupShowRunnable.
 */
package com.test.secretdairy.Activity;

import app.ui.ImageListAdapter;

import android.content.IntentFilter;
import android.graphics.Color;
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

import java.util.ArrayList;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.listeners2.ImageActivityTask;
import app.listeners2.ImageClickListener;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public class ImageActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public final ArrayList selectedImages = new ArrayList();

    public ImageView backImageView, dropDownImageView;
    public ImageView importImageView;
    public RecyclerView imageRecyclerView;
    public RelativeLayout emptyLayout;
    public TextView folderNameTextView;

    public ArrayList imageList = new ArrayList();
    public ArrayList folderList = new ArrayList();
    public LinearLayout imageHeaderLayout;
    public ImageListAdapter imageAdapter;
    public RelativeLayout protectionLayout;
    public ProgressBar imageProgressBar;

    /**
     * The receiver is created with the field, so the same instance is registered in onCreate and
     * unregistered in onDestroy; unregistering needs that same object.
     */
    public final ActionReceiver editReceiver = new ActionReceiver(ImageActivity.this,9);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        backImageView = findViewById(R.id.backImage);
        imageRecyclerView = findViewById(R.id.imageRecyclerView);
        folderNameTextView = findViewById(R.id.folderNameTextView);
        dropDownImageView = findViewById(R.id.dropDownImageView);
        imageHeaderLayout = findViewById(R.id.imageHeaderLinearLayout);
        emptyLayout = findViewById(R.id.emptyRelativeLayout);
        importImageView = findViewById(R.id.importImageView);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);
        imageProgressBar = findViewById(R.id.imageProgressBar);

        importImageView.setOnClickListener(new m0_2(ImageActivity.this,9));
        // The header and back button share ImageClickListener and are told apart by indices 0 and
        // 1. Import uses m0_2 with index 9.
        imageHeaderLayout.setOnClickListener(new ImageClickListener(ImageActivity.this,0));
        backImageView.setOnClickListener(new ImageClickListener(this,1));

        // runOnUiThread called from the main thread runs case 0 at once, before the thread below
        // starts. Case 1 then runs off the main thread, so any view change it makes must be posted
        // back to the UI thread.
        runOnUiThread(new ImageActivityTask(this,0));
        new Thread(new ImageActivityTask(this,1)).start();
        // Receiver for diary edit broadcasts
        IntentFilter editFilter = new IntentFilter("ACTION_DIARY_EDIT");
        // LocalBroadcastManager delivers only ACTION_DIARY_EDIT intents sent through it within
        // this app's process.
        LocalBroadcastManager.getInstance(this).registerReceiver(editReceiver, editFilter);
    }


    @Override
    public final void onBackPressed() {
        j_2.e(ImageActivity.this);
    }


    @Override
    public void onDestroy() {
        // Unregistering here stops the manager from holding this destroyed activity and delivering
        // edit broadcasts to it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(editReceiver);
        super.onDestroy();
    }


    @Override
    public final void onResume() {
        super.onResume();
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }
    /**
     * Inflating with a null parent means the popup root gets no layout params from its XML here.
     * Posting to the anchor runs PopupShowRunnable with case 7 later on the UI thread, not inside
     * this call.
     */
    public void showPopup(View anchorView) {
        View popupView = LayoutInflater.from(ImageActivity.this).inflate(R.layout.item_images_directory_list, null);
        anchorView.post(new PopupShowRunnable(this, popupView, anchorView, 7));
    }

}
