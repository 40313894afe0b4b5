/*
 * Routes clicks on the diary editor's toolbar, header and helper panels to one action each, chosen
 * by the integer code fixed at construction, and every action works on the single
 * MyDiaryEditActivity it holds. Most branches first call AppUtils.applyLocale, and media branches
 * also call stopActiveMedia. Each branch then builds a dialog or bottom sheet, toggles panels on
 * the activity, or hands off to an activity method. Sheet rows get DiaryEditMenuClickListener
 * instances tagged with their own codes, and sheet-opening branches disable the tapped bottom icon
 * and post a DelayedRunnable to it. Several branches create further DiaryEditClickListener or
 * runnable objects with this instance, so codes here and in those helpers must stay in step.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.test.secretdairy.Activity.DrawActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Activity.PremiumActivity;
import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.Model.bulletListItem;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;

import app.ads.AdManager;
import app.bottomsheet.DispatchRunnable;
import app.api.ApiUrlBuilder;
import utils.AppUtils;
import app.core.DialogHelper;
import app.listeners.ActionClickListener;
import app.model.LicenseInfo;
import permission.PermissionUtils;
import app.data.AppPreferences;
import app.tasks.DelayedRunnable;
import app.ui.BulletListAdapter;
import app.ui.TagAdapter;
import app.util.AdUtils;

public final class DiaryEditClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: codes 0 through 17 each have a case, and any other value falls
     * to the default delayed dispatch.
     */
    public final int action;
    /**
     * Target of every branch; it is also passed to the nested listeners, adapters and runnables
     * built here.
     */
    public final MyDiaryEditActivity activity;

    public DiaryEditClickListener(
            MyDiaryEditActivity myDiaryEditActivity, int i10) {
        this.action = i10;
        this.activity = myDiaryEditActivity;
    }

    @Override
    public final void onClick(View view) {
        // Fixed variant codes: i10 = 1 and i11 = 0 go to FreeLimitNotifier in case 1. i11 also
        // serves as the JSON loop index in case 2 and as the first argument to
        // configureRecyclerView in case 16, where it is still 0 because only one case runs per
        // click.
        final int i10 = 1;
        int i11 = 0;
        MyDiaryEditActivity myDiaryEditActivity = this.activity;
        switch (this.action) {
            case 0:
                myDiaryEditActivity.stopActiveMedia();
                AppUtils.applyLocale(myDiaryEditActivity);
                final BottomSheetDialog bottomSheetDialogAudio = new BottomSheetDialog(myDiaryEditActivity);
                View viewInflate = myDiaryEditActivity.getLayoutInflater().inflate(R.layout.dialog_bottom_sheet_audio, (ViewGroup) null);
                bottomSheetDialogAudio.setContentView(viewInflate);
                final LinearLayout linearLayout = (LinearLayout) viewInflate.findViewById(R.id.addRecordImageView);
                final LinearLayout linearLayout2 = (LinearLayout) viewInflate.findViewById(R.id.addAudioFileImageView);
                final ImageView imageView = (ImageView) viewInflate.findViewById(R.id.closeRecordingImageView);
                final ImageView imageView2 = (ImageView) viewInflate.findViewById(R.id.doneRecordingImageView);
                // Each row gets its own DiaryEditMenuClickListener sharing this sheet; codes 11 to
                // 14 are bound to the record, audio-file, close and done views in that order.
                linearLayout.setOnClickListener(new DiaryEditMenuClickListener(myDiaryEditActivity, bottomSheetDialogAudio, 11));
                linearLayout2.setOnClickListener(new DiaryEditMenuClickListener(myDiaryEditActivity, bottomSheetDialogAudio, 12));
                imageView.setOnClickListener(new DiaryEditMenuClickListener(myDiaryEditActivity, bottomSheetDialogAudio, 13));
                imageView2.setOnClickListener(new DiaryEditMenuClickListener(myDiaryEditActivity, bottomSheetDialogAudio, 14));
                bottomSheetDialogAudio.show();
                // The audio icon is disabled right after the sheet shows, and DelayedRunnable code
                // 12 is posted to the icon, so it runs on the UI thread after this click handler
                // returns.
                myDiaryEditActivity.bottomAudioImageView.setEnabled(false);
                myDiaryEditActivity.bottomAudioImageView.post(new DelayedRunnable(this, 12));
                break;
            case 1:
                myDiaryEditActivity.stopActiveMedia();
                AppUtils.applyLocale(myDiaryEditActivity);
                // The count is stored in the shared AppUtils field; case 17 refreshes the same
                // field before building its label.
                AppUtils.attachmentCount = myDiaryEditActivity.countAttachments();
                // Hard cap of 40 attachments for every user: at 40 or more the toast is shown
                // whether or not the user is subscribed, e.g. a count of 40 fails 40 > 40.
                final int i12 = 40;
                // Subscribers are not held to the free-tier limit and go straight to DrawActivity
                // through an interstitial while under the cap.
                if (AdUtils.isSubscribed(myDiaryEditActivity)) {
                    if (i12 > AppUtils.attachmentCount) {
                        Intent intent = new Intent(myDiaryEditActivity, (Class<?>) DrawActivity.class);
                        intent.putExtra("MANAGE_ON_ACTIVITY_REQUEST", true);
                        intent.putExtra("REQUEST_HANDLE", 1);
                        AdManager.showInterstitialAd(myDiaryEditActivity, intent);
                    } else {
                        AppUtils.showToast(myDiaryEditActivity, myDiaryEditActivity.getString(R.string.only_select_40_files));
                    }
                } else if (i12 > AppUtils.attachmentCount) {
                    // Free users are also held to AppUtils.attachmentLimit: with a limit of 10, a
                    // count of 10 takes the gated path, while a count of 5 opens DrawActivity
                    // directly.
                    final int i13 = AppUtils.attachmentLimit;
                    int i14 = AppUtils.attachmentCount;
                    if (i13 <= i14) {
                        // At the limit, the path depends on the shared ad config's
                        // subscriptionStatus. Status 0 offers an ad (reward video when
                        // rewardAdType is "0", otherwise interstitial), 1 opens PremiumActivity
                        // and 2 shows an upgrade prompt. A null config or any other status does
                        // nothing, and 201 is the code passed in each case.
                        LicenseInfo licenseInfo = AdManager.adConfig;
                        if (licenseInfo != null && licenseInfo.subscriptionStatus == 0) {
                            if (licenseInfo.rewardAdType.equals("0")) {
                                myDiaryEditActivity.showRewardVideoDialog(myDiaryEditActivity, 201);
                            } else {
                                myDiaryEditActivity.showInterstitialDialog(myDiaryEditActivity, 201);
                            }
                            // FreeLimitNotifier runs 100 ms later on the main thread, with variant
                            // 0 after the ad offer and variant 1 after opening PremiumActivity.
                            new Handler(Looper.getMainLooper()).postDelayed(new FreeLimitNotifier(this, i11), 100L);
                        } else if (licenseInfo != null && licenseInfo.subscriptionStatus == 1) {
                            myDiaryEditActivity.startActivity(new Intent(myDiaryEditActivity, (Class<?>) PremiumActivity.class).putExtra("UPDATE_MAX_VALUE", 201));
                            new Handler(Looper.getMainLooper()).postDelayed(new FreeLimitNotifier(this, i10), 100L);
                        } else if (licenseInfo != null && licenseInfo.subscriptionStatus == 2) {
                            myDiaryEditActivity.showUpgradePrompt(201);
                        }
                    } else {
                        Intent intent2 = new Intent(myDiaryEditActivity, (Class<?>) DrawActivity.class);
                        intent2.putExtra("MANAGE_ON_ACTIVITY_REQUEST", true);
                        intent2.putExtra("REQUEST_HANDLE", 1);
                        AdManager.showInterstitialAd(myDiaryEditActivity, intent2);
                    }
                } else {
                    AppUtils.showToast(myDiaryEditActivity, myDiaryEditActivity.getString(R.string.only_select_40_files));
                }
                break;
            case 2:
                AppUtils.applyLocale(myDiaryEditActivity);
                // 0 is View.VISIBLE and 8 is View.GONE, so the bullet panel takes the place of the
                // text-edit bar.
                myDiaryEditActivity.bulletsLinearLayout.setVisibility(0);
                myDiaryEditActivity.textEditBottomLayout.setVisibility(8);
                View viewInflate2 = ((LayoutInflater) myDiaryEditActivity.getSystemService("layout_inflater")).inflate(R.layout.dialog_bottom_sheet_bullets, (ViewGroup) null);
                ViewGroup linearLayout3 = myDiaryEditActivity.bulletsLinearLayout;
                if (linearLayout3 instanceof ViewGroup) {
                    // The panel is cleared before the new sheet is added, so repeated taps leave a
                    // single bullet sheet rather than stacking copies.
                    linearLayout3.removeAllViews();
                    myDiaryEditActivity.bulletsLinearLayout.addView(viewInflate2);
                }
                RecyclerView recyclerView = (RecyclerView) viewInflate2.findViewById(R.id.bulletsRecyclerView);
                RelativeLayout relativeLayout = (RelativeLayout) viewInflate2.findViewById(R.id.bulletsCloseRelativeLayout);
                ArrayList arrayList = new ArrayList();
                try {
                    // Reads the bullets.json asset as UTF-8 and turns each array element's
                    // "bullet" string into a bulletListItem, in file order.
                    InputStream inputStreamOpen = myDiaryEditActivity.getAssets().open("bullets.json");
                    byte[] bArr = new byte[inputStreamOpen.available()];
                    inputStreamOpen.read(bArr);
                    inputStreamOpen.close();
                    JSONArray jSONArray = new JSONArray(new String(bArr, StandardCharsets.UTF_8));
                    while (i11 < jSONArray.length()) {
                        arrayList.add(new bulletListItem(jSONArray.getJSONObject(i11).getString("bullet")));
                        i11++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                BulletListAdapter bulletListAdapter = new BulletListAdapter(arrayList, new ApiUrlBuilder(myDiaryEditActivity, arrayList, 19));
                // The adapter is stored on the activity as pickerHelper; the ApiUrlBuilder with
                // code 19 receives the same list instance.
                myDiaryEditActivity.pickerHelper = bulletListAdapter;
                recyclerView.setAdapter(bulletListAdapter);
                // Three spans with orientation 0 (horizontal): items fill three rows and scroll
                // sideways.
                recyclerView.setLayoutManager(new GridLayoutManager(myDiaryEditActivity, 3, 0, false));
                // The close control reuses this class with code 11, which hides both the bullet
                // panel and the text-edit bar.
                relativeLayout.setOnClickListener(new DiaryEditClickListener(myDiaryEditActivity, 11));
                break;
            case 3:
                // 48 is SOFT_INPUT_ADJUST_NOTHING, so the window stops resizing or panning for the
                // keyboard before DispatchRunnable code 6 runs 100 ms later on the main thread.
                myDiaryEditActivity.getWindow().setSoftInputMode(48);
                AppUtils.applyLocale(myDiaryEditActivity);
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 6), 100L);
                break;
            case 4:
                myDiaryEditActivity.stopActiveMedia();
                AppUtils.applyLocale(myDiaryEditActivity);
                final BottomSheetDialog bottomSheetDialogImage = new BottomSheetDialog(myDiaryEditActivity);
                View viewInflate3 = myDiaryEditActivity.getLayoutInflater().inflate(R.layout.dialog_bottom_sheet_image, (ViewGroup) null);
                bottomSheetDialogImage.setContentView(viewInflate3);
                final LinearLayout linearLayout4 = (LinearLayout) viewInflate3.findViewById(R.id.imageLinearLayout);
                final LinearLayout linearLayout5 = (LinearLayout) viewInflate3.findViewById(R.id.cameraLinearLayout);
                final LinearLayout linearLayout6 = (LinearLayout) viewInflate3.findViewById(R.id.videoLinearLayout);
                final LinearLayout linearLayout7 = (LinearLayout) viewInflate3.findViewById(R.id.ocrLinearLayout);
                ((ImageView) viewInflate3.findViewById(R.id.crownOCRImageView)).setVisibility(AdUtils.isSubscribed(myDiaryEditActivity) ? 8 : 0);
                // The OCR crown is hidden (8, GONE) for subscribers and shown (0) otherwise; the
                // gallery image, camera, video and OCR rows are bound to menu codes 15 to 18.
                linearLayout4.setOnClickListener(new DiaryEditMenuClickListener(myDiaryEditActivity, bottomSheetDialogImage, 15));
                linearLayout5.setOnClickListener(new DiaryEditMenuClickListener(myDiaryEditActivity, bottomSheetDialogImage, 16));
                linearLayout6.setOnClickListener(new DiaryEditMenuClickListener(myDiaryEditActivity, bottomSheetDialogImage, 17));
                linearLayout7.setOnClickListener(new DiaryEditMenuClickListener(myDiaryEditActivity, bottomSheetDialogImage, 18));
                bottomSheetDialogImage.show();
                // Same pattern as the audio sheet: the image icon is disabled and DelayedRunnable
                // code 13 is posted to it.
                myDiaryEditActivity.bottomImageImageView.setEnabled(false);
                myDiaryEditActivity.bottomImageImageView.post(new DelayedRunnable(this, 13));
                break;
            case 5:
                myDiaryEditActivity.stopActiveMedia();
                AppUtils.applyLocale(myDiaryEditActivity);
                // The shared PermissionUtils fields are set to the activity's storage and media
                // permission arrays first, then the request is made with the activity's background
                // request code.
                PermissionUtils.requestedPermissionsAlt = MyDiaryEditActivity.storagePermissions;
                PermissionUtils.requestedPermissions = MyDiaryEditActivity.mediaImageVideoPermissions;
                myDiaryEditActivity.requestMediaPermission(myDiaryEditActivity.backgroundRequestCode);
                break;
            case 6:
                AppUtils.applyLocale(myDiaryEditActivity);
                myDiaryEditActivity.saveNote("COMPLETE");
                break;
            case 7:
                AppUtils.applyLocale(myDiaryEditActivity);
                myDiaryEditActivity.onBackPressed();
                break;
            case 8:
                myDiaryEditActivity.hideEmojiPanel();
                break;
            case 9:
                myDiaryEditActivity.hideEmojiPanel();
                NestedScrollView nestedScrollView = myDiaryEditActivity.nestedScrollView;
                nestedScrollView.scrollTo(nestedScrollView.getScrollX(), myDiaryEditActivity.nestedScrollView.getScrollY());
                break;
            case 10:
                myDiaryEditActivity.textEditBottomLayout.setVisibility(8);
                // The keyboard is requested for the clicked view with flag 2 (SHOW_FORCED); when
                // the view is null, only the text-edit bar is hidden.
                if (view != null) {
                    ((InputMethodManager) myDiaryEditActivity.getSystemService("input_method")).showSoftInput(view, 2);
                }
                break;
            case 11:
                // Closes the bullet panel opened by case 2 and keeps the text-edit bar hidden as
                // well.
                myDiaryEditActivity.bulletsLinearLayout.setVisibility(8);
                myDiaryEditActivity.textEditBottomLayout.setVisibility(8);
                break;
            case 12:
                // The date header is disabled and its arrow turned 180 degrees as the picker
                // opens; the dialog's dismiss listener is handed the activity and dialog.
                myDiaryEditActivity.datePickerLayout.setEnabled(false);
                AppUtils.applyLocale(myDiaryEditActivity);
                myDiaryEditActivity.downArrow.setRotation(180.0f);
                // The custom theme is applied through a wrapper context, so only this dialog's
                // DatePicker uses it.
                ContextThemeWrapper datePickerContext = new ContextThemeWrapper(myDiaryEditActivity, R.style.CustomDatePickerTheme);
                Dialog dialog = new Dialog(datePickerContext);
                // Feature 1 is FEATURE_NO_TITLE; it has to be requested before setContentView, or
                // the platform throws.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.date_picker_dialog);
                DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.datePickerDialog);
                TextView textView = (TextView) dialog.findViewById(R.id.okTextView);
                TextView textView2 = (TextView) dialog.findViewById(R.id.cancelTextView);
                // Week start comes from preferences and is also stored in AppUtils.weekStart. The
                // picker takes Calendar day constants: "Auto" and "Monday" give 2, "Sunday" gives
                // 1, "Saturday" gives 7, and any other value keeps the picker's default.
                String dayWeek = AppPreferences.getDayWeek(myDiaryEditActivity);
                AppUtils.weekStart = dayWeek;
                if (dayWeek.equals("Auto") || AppUtils.weekStart.equals("Monday")) {
                    datePicker.setFirstDayOfWeek(2);
                } else if (AppUtils.weekStart.equals("Sunday")) {
                    datePicker.setFirstDayOfWeek(1);
                } else if (AppUtils.weekStart.equals("Saturday")) {
                    datePicker.setFirstDayOfWeek(7);
                }
                // OK is handled by MultiActionClickListener code 2 with the picker and dialog;
                // cancel passes only the dialog to DialogDismissClickListener.
                textView.setOnClickListener(new MultiActionClickListener(myDiaryEditActivity, datePicker, dialog, 2));
                textView2.setOnClickListener(new DialogDismissClickListener(dialog, 0));
                dialog.setOnDismissListener(new DialogDismissListener(myDiaryEditActivity, dialog, 1));
                // A transparent color (0) as the window background lets the layout's own shapes
                // show without the default frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
                break;
            case 13:
                myDiaryEditActivity.emojiLinearLayout.setVisibility(8);
                AppUtils.hideKeyboard(myDiaryEditActivity);
                break;
            case 14:
                AppUtils.applyLocale(myDiaryEditActivity);
                myDiaryEditActivity.showMoodStylePopup(view, false);
                break;
            case 15:
                AppUtils.applyLocale(myDiaryEditActivity);
                myDiaryEditActivity.showEditNotesOptionsPopup(view);
                break;
            case 16:
                AppUtils.applyLocale(myDiaryEditActivity);
                View viewInflate4 = LayoutInflater.from(myDiaryEditActivity).inflate(R.layout.dialog_add_tag, (ViewGroup) null);
                // The dialog is created but not shown until its views and adapter are wired;
                // DialogHelper.configureRecyclerView receives its window and the inflated view and
                // returns the tag list.
                AlertDialog confirmDialogBuild = new AlertDialog.Builder(myDiaryEditActivity).create();
                RecyclerView recyclerView2 = (RecyclerView) DialogHelper.configureRecyclerView(i11, confirmDialogBuild.getWindow(), confirmDialogBuild, viewInflate4, R.id.addTagRecyclerView);
                AREditText aREditText = (AREditText) viewInflate4.findViewById(R.id.addTagEditText);
                TextView textView3 = (TextView) viewInflate4.findViewById(R.id.cancelTextView);
                TextView textView4 = (TextView) viewInflate4.findViewById(R.id.addTextView);
                // Saved tags fill a horizontal list. ApiUrlBuilder code 20 gets the dialog, cancel
                // uses AudioRecordClickListener2 code 1, and add uses ActionClickListener code 10
                // with the text field and dialog.
                ArrayList tags = AppPreferences.getTags(myDiaryEditActivity);
                TagAdapter tagAdapter = new TagAdapter(myDiaryEditActivity, tags, new ApiUrlBuilder(myDiaryEditActivity, confirmDialogBuild, 20));
                recyclerView2.setLayoutManager(new LinearLayoutManager(myDiaryEditActivity, 0, false));
                recyclerView2.setAdapter(tagAdapter);
                textView3.setOnClickListener(new AudioRecordClickListener2(myDiaryEditActivity, confirmDialogBuild, 1));
                textView4.setOnClickListener(new ActionClickListener((Object) myDiaryEditActivity, (Object) aREditText, (Object) confirmDialogBuild, 10));
                confirmDialogBuild.show();
                break;
            case 17:
                AppUtils.applyLocale(myDiaryEditActivity);
                final BottomSheetDialog bottomSheetDialogPlus = new BottomSheetDialog(myDiaryEditActivity);
                View viewInflate5 = myDiaryEditActivity.getLayoutInflater().inflate(R.layout.dialog_bottom_sheet_plus, (ViewGroup) null);
                bottomSheetDialogPlus.setContentView(viewInflate5);
                final LinearLayout linearLayout8 = (LinearLayout) viewInflate5.findViewById(R.id.bottomSheetTable);
                final LinearLayout linearLayout9 = (LinearLayout) viewInflate5.findViewById(R.id.bottomSheetDivider);
                final LinearLayout linearLayout10 = (LinearLayout) viewInflate5.findViewById(R.id.bottomSheetLink);
                final LinearLayout linearLayout11 = (LinearLayout) viewInflate5.findViewById(R.id.bottomSheetCamera);
                final LinearLayout linearLayout12 = (LinearLayout) viewInflate5.findViewById(R.id.bottomSheetImage);
                final LinearLayout linearLayout13 = (LinearLayout) viewInflate5.findViewById(R.id.bottomSheetVideo);
                final LinearLayout linearLayout14 = (LinearLayout) viewInflate5.findViewById(R.id.bottomSheetAudio);
                final LinearLayout linearLayout15 = (LinearLayout) viewInflate5.findViewById(R.id.bottomSheetOCR);
                final LinearLayout linearLayout16 = (LinearLayout) viewInflate5.findViewById(R.id.bottomSheetSpeechText);
                final LinearLayout linearLayout17 = (LinearLayout) viewInflate5.findViewById(R.id.bottomSheetDraw);
                LinearLayout linearLayout18 = (LinearLayout) viewInflate5.findViewById(R.id.bottomSheetDocument);
                ImageView imageView3 = (ImageView) viewInflate5.findViewById(R.id.crownOCRImageView);
                ImageView imageView4 = (ImageView) viewInflate5.findViewById(R.id.crownSpeechImageView);
                TextView textView5 = (TextView) viewInflate5.findViewById(R.id.attachmentCountTextView);
                TextView textView6 = (TextView) viewInflate5.findViewById(R.id.attachmentAdsTextView);
                // The count is refreshed before the remaining-slots label is built, so the label
                // reflects the note's current attachments.
                AppUtils.attachmentCount = myDiaryEditActivity.countAttachments();
                if (AdUtils.isSubscribed(myDiaryEditActivity)) {
                    textView5.setVisibility(8);
                    textView6.setVisibility(8);
                } else {
                    // The label reads remaining over limit: with a limit of 10 and 3 attachments
                    // it shows "(7/10 " plus the limit_remaining string and ")", since
                    // File.separator is "/" on Android.
                    textView5.setText("(" + (AppUtils.attachmentLimit - AppUtils.attachmentCount) + File.separator + AppUtils.attachmentLimit + " "
                            + myDiaryEditActivity.getString(R.string.limit_remaining) + ")");
                    textView6.setText(myDiaryEditActivity.getString(R.string.watch_an_ad_or_go_pro_extra_space));
                }
                // Subscribers see neither the limit labels nor the OCR and speech crowns.
                if (AdUtils.isSubscribed(myDiaryEditActivity)) {
                    imageView3.setVisibility(8);
                    imageView4.setVisibility(8);
                } else {
                    imageView3.setVisibility(0);
                    imageView4.setVisibility(0);
                }
                // The eleven rows, table through document, are bound to menu codes 0 to 10 in
                // layout order, all sharing this sheet.
                linearLayout8.setOnClickListener(new DiaryEditMenuClickListener(myDiaryEditActivity, bottomSheetDialogPlus, 0));
                linearLayout9.setOnClickListener(new DiaryEditMenuClickListener(myDiaryEditActivity, bottomSheetDialogPlus, 1));
                linearLayout10.setOnClickListener(new DiaryEditMenuClickListener(myDiaryEditActivity, bottomSheetDialogPlus, 2));
                linearLayout11.setOnClickListener(new DiaryEditMenuClickListener(myDiaryEditActivity, bottomSheetDialogPlus, 3));
                linearLayout12.setOnClickListener(new DiaryEditMenuClickListener(myDiaryEditActivity, bottomSheetDialogPlus, 4));
                linearLayout13.setOnClickListener(new DiaryEditMenuClickListener(myDiaryEditActivity, bottomSheetDialogPlus, 5));
                linearLayout14.setOnClickListener(new DiaryEditMenuClickListener(myDiaryEditActivity, bottomSheetDialogPlus, 6));
                linearLayout15.setOnClickListener(new DiaryEditMenuClickListener(myDiaryEditActivity, bottomSheetDialogPlus, 7));
                linearLayout16.setOnClickListener(new DiaryEditMenuClickListener(myDiaryEditActivity, bottomSheetDialogPlus, 8));
                linearLayout17.setOnClickListener(new DiaryEditMenuClickListener(myDiaryEditActivity, bottomSheetDialogPlus, 9));
                linearLayout18.setOnClickListener(new DiaryEditMenuClickListener(myDiaryEditActivity, bottomSheetDialogPlus, 10));
                bottomSheetDialogPlus.show();
                // As with the other sheets, the plus icon is disabled and DelayedRunnable code 14
                // is posted to it.
                myDiaryEditActivity.bottomPlusImageView.setEnabled(false);
                myDiaryEditActivity.bottomPlusImageView.post(new DelayedRunnable(this, 14));
                break;
            default:
                // Unlisted codes post DispatchRunnable code 7 after 10 ms on a Handler bound to
                // the calling thread's looper, which for a click is the main thread.
                new Handler().postDelayed(new DispatchRunnable(this, 7), 10L);
                break;
        }
    }
}
