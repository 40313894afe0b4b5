/*
 * Hosts a second image list screen built like ImageActivity, but it uses activity_image_background
 * and MediaAdapter2 and has no import control or broadcast receiver. onCreate binds views, gives
 * the header and back button ImageBackgroundClickListener cases 0 and 1, and runs
 * ImageBackgroundTask case 0 on the UI thread and case 1 on a new thread. Back presses go to
 * j_2.e, each resume repaints the eye-protection overlay, and showPopup shows the folder list
 * through PopupShowRunnable.
 */
package com.test.secretdairy.Activity;

import app.ui.MediaAdapter2;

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

import runnables.PopupShowRunnable;

import java.util.ArrayList;

import app.data.AppPreferences;

import app.listeners2.ImageBackgroundClickListener;
import app.listeners2.ImageBackgroundTask;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public class ImageBackgroundActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    private final ArrayList selectedImages = new ArrayList();

    public ImageView backImageView, dropDownImageView;
    public RecyclerView imageRecyclerView;
    public RelativeLayout emptyLayout;
    public TextView folderNameTextView;

    public ArrayList imageList = new ArrayList();
    public ArrayList folderList = new ArrayList();
    public LinearLayout imageHeaderLayout;
    /**
     * Like the lists above, this is public and never assigned in this class, so it stays null
     * unless set from outside.
     */
    public MediaAdapter2 imageAdapter;
    public RelativeLayout protectionLayout;
    public ProgressBar imageProgressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_background);

        backImageView = findViewById(R.id.backImage);
        imageRecyclerView = findViewById(R.id.imageRecyclerView);
        folderNameTextView = findViewById(R.id.folderNameTextView);
        dropDownImageView = findViewById(R.id.dropDownImageView);
        imageHeaderLayout = findViewById(R.id.imageHeaderLinearLayout);
        emptyLayout = findViewById(R.id.emptyRelativeLayout);
        imageProgressBar = findViewById(R.id.imageProgressBar);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);

        imageHeaderLayout.setOnClickListener(new ImageBackgroundClickListener(this,0));
        backImageView.setOnClickListener(new ImageBackgroundClickListener(this,1));

        // Case 0 runs at once on the main thread, before case 1 starts on its own thread. A new
        // thread starts every time onCreate runs, including when the activity is re-created.
        runOnUiThread(new ImageBackgroundTask(this,0));
        new Thread(new ImageBackgroundTask(this,1)).start();
    }


    @Override
    public final void onBackPressed() {
       j_2.e(ImageBackgroundActivity.this);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // The flag is re-read on each resume, so an eye-protection change made on another screen
        // shows on return.
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }
    public void showPopup(View anchorView) {
        // The same directory-list layout as ImageActivity is inflated with a null parent.
        // PopupShowRunnable is passed 8 here where ImageActivity passes 7, and it runs later from
        // the anchor's UI-thread queue.
        View popupView = LayoutInflater.from(ImageBackgroundActivity.this).inflate(R.layout.item_images_directory_list, null);
        anchorView.post(new PopupShowRunnable(this, popupView, anchorView, 8));
    }

}
