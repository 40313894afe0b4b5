/*
 * Runs a drawing screen: a canvas, five tool buttons (three brushes, eraser, background), save,
 * undo/redo, a brush-size seek bar and a horizontal color list. onCreate binds views into fields,
 * sets a black solid brush of size 15, and gives each control a listener built with this activity
 * and an integer code, so those listeners act through the activity's public fields and methods.
 * Two guarded dialogs take a selected tool; onResume applies a pending dash or chisel brush only
 * when pendingRequest is set and AppUtils.rewardEarned is true, and clears pendingRequest
 * afterwards. The static canvas and card fields are shared with other classes and are cleared on
 * destroy only if they still hold this activity's view.
 */
package com.test.secretdairy.Activity;

import app.util.TagUtils;

import app.ui.BackgroundPagerAdapter;
import app.ui.StyleAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.redhoodhan.draw.DrawView;
import com.test.secretdairy.Model.BackgroundCategory;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.util.AdUtils;

import app.core.ActionReceiver;
import app.core.ClickTask;

import app.ads.AdManager;

import java.util.ArrayList;

import app.drawing.LineType;

import app.data.AppPreferences;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import utils.AppUtils;

import app.listeners.ActionClickListener;

import app.listeners2.ActionCountdownTimer;
import app.listeners2.BrushSizeSeekBarListener;
import app.listeners2.DrawClickListener;
import app.listeners2.DrawDismissListener;
import app.listeners2.DrawSaveListener;
import app.listeners2.IntroPageChangeListener;
import app.listeners2.TabColorListener;
import app.listeners2.UndoRedoSetup;

public class DrawActivity extends BaseActivity {


    /**
     * Static so other classes can reach the canvas without an activity reference; onDestroy nulls
     * it only when it is still this instance's view, so a newer instance's canvas is left alone.
     */
    public static DrawView drawView;
    public static CardView drawCardView;
    /**
     * Static and shared across instances; setupColorTabs builds one tab per entry and reads tab 0,
     * so it needs at least one category before that call.
     */
    public static final ArrayList<BackgroundCategory> backgroundCategories = new ArrayList<>();
    public StyleAdapter colorAdapter;
    public static final ArrayList drawHistory = new ArrayList<>();
    public ImageView backImage, horizontalImage, undoImage, redoImage, brush1Image, brush2Image, brush3Image, eraserImage, backgroundImage;
    public RelativeLayout brush1Layout, brush2Layout, brush3Layout, eraserLayout, backgroundLayout, protectionLayout, saveLayout;
    public RecyclerView colorRecyclerView;
    public SeekBar sizeSeekBar;
    public int selectedTool = 0;
    /**
     * Compared against pendingRequest in onResume; a nonzero value other than these two codes
     * applies no brush but is still reset to 0.
     */
    public final int dashRequestCode = 101;
    public final int chiselRequestCode = 102;
    public int brushIndex;
    /**
     * Zero means no unlock is waiting; onResume resets it to zero on every resume.
     */
    public int pendingRequest = 0;
    public int pendingToolA;
    public int pendingToolB;
    public LinearLayout adsBottomLayout;
    public ImageView premiumBrush2Image, premiumBrush3Image;

    /**
     * Set to true in onResume once a dash brush has been applied after a reward.
     */
    public boolean dashUsed = false;
    public boolean chiselUsed = false;

    /**
     * super.onBackPressed is not called, so the default back handling runs only if the delegated
     * call performs it.
     */
    @Override
    public final void onBackPressed() {
        com.facebook.appevents.j_2.e(this);
    }


    /**
     * Static but takes two activities: the one-shot flag is read and set on origin, while the
     * dialog is built on context. Nothing in this class resets interstitialShown, so once set it
     * blocks every later call on that instance.
     */
    public static void showInterstitialDialog(DrawActivity origin, DrawActivity context, int selectedTool) {

        if (origin.interstitialShown) return;
        origin.interstitialShown = true;

        Dialog rewardedDialog = new Dialog(context);
        rewardedDialog.setContentView(R.layout.intrestial_video_layout);
        TagUtils.setupDialogWindow(0, rewardedDialog.getWindow(), rewardedDialog, -1, -2);
        // Not cancelable, so back presses and outside taps do not dismiss it; only its own views
        // can.
        rewardedDialog.setCancelable(false);

        LinearLayout premiumAccessLinearLayout = rewardedDialog.findViewById(R.id.premiumAccessLinearLayout);
        ImageView closeImageView = rewardedDialog.findViewById(R.id.closeImageView);
        TextView tvCounting = rewardedDialog.findViewById(R.id.tvCounting);

        // One timer instance is shared with the premium and close listeners below, so both can act
        // on the same countdown that updates tvCounting.
        CountDownTimer timer = new ActionCountdownTimer(origin, tvCounting, rewardedDialog, selectedTool, 0);

        premiumAccessLinearLayout.setOnClickListener(new ClickTask(origin, timer, context, rewardedDialog, 1));


        // Started before the dialog is shown, so the countdown begins at this point.
        timer.start();
        closeImageView.setOnClickListener(new ActionClickListener(origin, timer, rewardedDialog, 2));

        rewardedDialog.setOnDismissListener(new DrawDismissListener(origin, 1));

        rewardedDialog.show();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);

        // A null config, or any nativeAdType other than 1, takes the fallback path.
        if (AdManager.adConfig != null && AdManager.adConfig.nativeAdType == 1) {
            AdManager.showNativeAd(this, "SMALL", findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout), false);
        } else {
            AdManager.showNativeAdWithFallback(this, findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout), "SMALL");

        }

        drawCardView = findViewById(R.id.cardView);
        drawView = findViewById(R.id.drawView);
        backImage = findViewById(R.id.backImageView);
        horizontalImage = findViewById(R.id.horizontalImageView);
        undoImage = findViewById(R.id.undoImageView);
        redoImage = findViewById(R.id.redoImageView);
        brush1Layout = findViewById(R.id.brush1RelativeLayout);
        brush2Layout = findViewById(R.id.brush2RelativeLayout);
        brush3Layout = findViewById(R.id.brush3RelativeLayout);
        eraserLayout = findViewById(R.id.eraserRelativeLayout);
        backgroundLayout = findViewById(R.id.backgroundRelativeLayout);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);
        brush1Image = findViewById(R.id.brush1ImageView);
        brush2Image = findViewById(R.id.brush2ImageView);
        brush3Image = findViewById(R.id.brush3ImageView);
        eraserImage = findViewById(R.id.eraserImageView);
        backgroundImage = findViewById(R.id.backgroundImageView);
        saveLayout = findViewById(R.id.saveRelativeLayout);
        sizeSeekBar = findViewById(R.id.drawSeekbar);
        colorRecyclerView = findViewById(R.id.colorRecyclerView);
        adsBottomLayout = findViewById(R.id.adsBottomLay);
        premiumBrush2Image = findViewById(R.id.premiumBrush2);
        premiumBrush3Image = findViewById(R.id.premiumBrush3);

        // Starting state: black, solid line, first brush enlarged, size 15.
        drawView.setBrushColor(Color.BLACK);
        drawView.setLineType(LineType.SOLID);
        highlightBrush(brush1Image);

        drawView.setBrushSize(15f);

        brush1Layout.setOnClickListener(new DrawClickListener(this, 3));

        brush2Layout.setOnClickListener(new DrawClickListener(this, 4));

        brush3Layout.setOnClickListener(new DrawClickListener(this, 5));


        eraserLayout.setOnClickListener(new DrawClickListener(this, 6));

        backgroundLayout.setOnClickListener(new DrawClickListener(this, 7));

        saveLayout.setOnClickListener(new DrawSaveListener(this));

        backImage.setOnClickListener(new DrawClickListener(this, 8));

        // The canvas press callback drives undo/redo through UndoRedoSetup.
        drawView.setDrawViewPressCallback(new UndoRedoSetup(this, 0));

        redoImage.setOnClickListener(new DrawClickListener(this, 0));
        undoImage.setOnClickListener(new DrawClickListener(this, 1));

        horizontalImage.setOnClickListener(new DrawClickListener(this, 2));

        // Starts at 15 to match the brush size set above; changing one without the other leaves
        // the bar out of step with the brush.
        sizeSeekBar.setProgress((int) 15f);
        sizeSeekBar.setOnSeekBarChangeListener(new BrushSizeSeekBarListener(this, 0));

        // Copies the color strings into a list for StyleAdapter, which also receives drawView so
        // picks can reach the canvas.
        String[] colors = getApplicationContext().getResources().getStringArray(R.array.draw_colors);

        ArrayList<String> colorList = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {

            colorList.add(colors[i]);
        }

        colorAdapter = new StyleAdapter(this, colorList, drawView, 0);
        LinearLayoutManager colorLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        colorRecyclerView.setLayoutManager(colorLayoutManager);
        colorRecyclerView.setAdapter(colorAdapter);

        // editReceiver is a field initializer, so it already exists here; it is unregistered in
        // onDestroy.
        IntentFilter intentFilterEdit = new IntentFilter("ACTION_DIARY_EDIT");
        LocalBroadcastManager.getInstance(this).registerReceiver(editReceiver, intentFilterEdit);

    }

    public boolean rewardDialogShown = false;
    public boolean interstitialShown = false;

    /**
     * Same one-shot pattern as showInterstitialDialog, but the flag is on this instance; a second
     * call does nothing while rewardDialogShown stays true.
     */
    public final void showRewardDialog(Activity context, int selectedTool) {
        if (rewardDialogShown) return;
        rewardDialogShown = true;

        Dialog rewardedDialog = new Dialog(context);
        rewardedDialog.setContentView(R.layout.reward_video_layout);
        TagUtils.setupDialogWindow(0, rewardedDialog.getWindow(), rewardedDialog, -1, -2);
        // Not cancelable, so only its three views or code elsewhere close it.
        rewardedDialog.setCancelable(false);

        LinearLayout rewardLinearLayout = rewardedDialog.findViewById(R.id.rewardLinearLayout);
        LinearLayout premiumAccessLinearLayout = rewardedDialog.findViewById(R.id.premiumAccessLinearLayout);
        ImageView closeImageView = rewardedDialog.findViewById(R.id.closeImageView);

        premiumAccessLinearLayout.setOnClickListener(
                new ActionClickListener(this, context, rewardedDialog, 1)
        );

        rewardLinearLayout.setOnClickListener(
                new app.listeners2.ActionClickListener(this, selectedTool, 0, rewardedDialog)
        );

        closeImageView.setOnClickListener(new androidx.appcompat.widget.c_2(5, this, rewardedDialog));

        rewardedDialog.setOnDismissListener(new DrawDismissListener(this, 0));
        rewardedDialog.show();
    }

    /**
     * Created during construction, before onCreate, so it is non-null when registered there.
     */
    public final ActionReceiver editReceiver = new ActionReceiver(this, 8);

    /**
     * Converts size from dp to pixels with the display density, e.g. 70 dp at density 2.0 gives
     * 140 px, and writes both dimensions in place; requestLayout is needed because editing the
     * existing params does not trigger a new layout.
     */
    public final void setIconSize(ImageView iconImage, int size) {
        int sizeInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getResources().getDisplayMetrics());

        iconImage.getLayoutParams().height = sizeInPixels;
        iconImage.getLayoutParams().width = sizeInPixels;
        iconImage.requestLayout();
    }

    /**
     * Enlarges the matching icon to 70 dp and sets the other four to 45 dp; an image that is not
     * one of the five leaves all at 45 dp.
     */
    public final void highlightBrush(ImageView selectedImage) {
        int size = 45;
        int selectedSize = 70;

        setIconSize(brush1Image, selectedImage == brush1Image ? selectedSize : size);
        setIconSize(brush2Image, selectedImage == brush2Image ? selectedSize : size);
        setIconSize(brush3Image, selectedImage == brush3Image ? selectedSize : size);
        setIconSize(eraserImage, selectedImage == eraserImage ? selectedSize : size);
        setIconSize(backgroundImage, selectedImage == backgroundImage ? selectedSize : size);
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Rechecked on every resume so a change to the eye-protection setting shows when returning
        // to this screen.
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);


        // Subscribers get no premium badges on the second and third brushes and no bottom ad area;
        // rechecked each resume so a status change takes effect on return.
        if (AdUtils.isSubscribed(this)) {
            premiumBrush2Image.setVisibility(View.GONE);
            premiumBrush3Image.setVisibility(View.GONE);
            adsBottomLayout.setVisibility(View.GONE);

        } else {

            premiumBrush2Image.setVisibility(View.VISIBLE);
            premiumBrush3Image.setVisibility(View.VISIBLE);
            adsBottomLayout.setVisibility(View.VISIBLE);
        }

        // Both conditions are needed; clearing the shared rewardEarned flag stops the same reward
        // from unlocking a brush twice.
        if (pendingRequest != 0 && AppUtils.rewardEarned) {
            AppUtils.rewardEarned = false;
            if (pendingRequest == dashRequestCode) {
                // Mirrors the manual brush choice: dash line, second brush highlighted, colors
                // shown.
                drawView.setLineType(LineType.DASH);
                highlightBrush(brush2Image);
                colorRecyclerView.setVisibility(View.VISIBLE);

                dashUsed = true;

            } else if (pendingRequest == chiselRequestCode) {
                drawView.setLineType(LineType.CHISEL);
                highlightBrush(brush3Image);
                colorRecyclerView.setVisibility(View.VISIBLE);


                chiselUsed = true;

            }
        }
        // Runs whether or not a reward arrived, so a request without a reward is discarded rather
        // than kept for a later resume.
        pendingRequest = 0; // reset after handling
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate so the broadcast manager keeps no reference to a
        // destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(editReceiver);
        // Identity check against this activity's own view so another instance's static references
        // are not wiped.
        if (drawView == findViewById(R.id.drawView)) {
            drawView = null;
            drawCardView = null;
        }
        super.onDestroy();
    }


    /**
     * Binds the background pager to its tabs, then swaps each tab for a custom gray label;
     * setupWithViewPager must run first so getTabAt(i) returns a tab for each category.
     */
    public final void setupColorTabs(TabLayout tabLayout, ViewPager viewPager, BottomSheetDialog bottomSheetDialog) {

        BackgroundPagerAdapter adapter = new BackgroundPagerAdapter(this, backgroundCategories, bottomSheetDialog);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < backgroundCategories.size(); i++) {

            // Inflated without a parent because the tab takes it as its custom view.
            @SuppressLint("InflateParams") View tabCell = getLayoutInflater().inflate(R.layout.custom_tablayout_cell, null);

            TextView tabTextView = tabCell.findViewById(R.id.tabTextView);
            tabTextView.setText(backgroundCategories.get(i).getCategoryName());

            tabTextView.setTextColor(getResources().getColor(R.color.gray));
            TabLayout.Tab tabItem = tabLayout.getTabAt(i);
            tabItem.setCustomView(tabCell);

        }

        View tabCell;
        // Tab 0 starts selected, so its label is turned black while the others stay gray.
        if ((tabCell = tabLayout.getTabAt(0).getCustomView()) != null) {
            TextView tabTextView = tabCell.findViewById(R.id.tabTextView);
            tabTextView.setTextColor(getResources().getColor(R.color.black));
        }


        // Both listeners get the tab layout and pager so label colors can follow the selection
        // from either side.
        tabLayout.addOnTabSelectedListener(new TabColorListener(this, tabLayout, viewPager, 0));
        viewPager.addOnPageChangeListener(new IntroPageChangeListener(this, tabLayout, 0));
    }

}
