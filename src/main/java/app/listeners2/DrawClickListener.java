package app.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.test.secretdairy.Activity.DrawActivity;
import com.test.secretdairy.Activity.PremiumActivity;
import com.test.secretdairy.network.ContentService;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.ads.AdManager;
import app.config.AdConfig;
import app.core.AlertDialogBuilder;
import app.drawing.LineType;
import app.util.AdUtils;

/**
 * The buttons of the drawing screen, picked by mode: 0 redo, 1 undo, 2 turns the page a quarter
 * (the angle is kept in selectedTool and applied to the saved drawing), 3 solid brush, 4 dash brush
 * and 5 chisel brush (both premium), 6 eraser, 7 the background sheet, 8 back.
 * A premium brush is used at once by subscribers or once unlocked; otherwise the ad config's
 * premiumMode decides: 0 the reward dialog (premiumOption "0") or the countdown dialog, 1 the
 * premium screen, 2 an ad and then the brush. The unlock itself is applied by onResume through
 * pendingRequest.
 */
public final class DrawClickListener implements View.OnClickListener {
    public final DrawActivity activity;
    public final int mode;

    public DrawClickListener(DrawActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        DrawActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                DrawActivity.drawView.redo();
                return;
            case 1:
                DrawActivity.drawView.undo();
                return;
            case 2:
                activity.selectedTool = activity.selectedTool == 0 ? 90 : 0;
                DrawActivity.drawCardView.setRotation(activity.selectedTool);
                return;
            case 3:
                DrawActivity.drawView.setLineType(LineType.SOLID);
                activity.highlightBrush(activity.brush1Image);
                activity.colorRecyclerView.setVisibility(View.VISIBLE);
                return;
            case 4:
                if (AdUtils.isSubscribed(activity) || activity.dashUsed) {
                    DrawActivity.drawView.setLineType(LineType.DASH);
                    activity.highlightBrush(activity.brush2Image);
                    activity.colorRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    unlock(activity.dashRequestCode);
                }
                return;
            case 5:
                if (AdUtils.isSubscribed(activity) || activity.chiselUsed) {
                    DrawActivity.drawView.setLineType(LineType.CHISEL);
                    activity.highlightBrush(activity.brush3Image);
                    activity.colorRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    unlock(activity.chiselRequestCode);
                }
                return;
            case 6:
                DrawActivity.drawView.setLineType(LineType.ERASER);
                activity.highlightBrush(activity.eraserImage);
                activity.colorRecyclerView.setVisibility(View.GONE);
                return;
            case 7: {
                activity.highlightBrush(activity.backgroundImage);
                BottomSheetDialog sheet = new BottomSheetDialog(activity);
                View sheetView = activity.getLayoutInflater().inflate(R.layout.dialog_bottom_sheet_background, null);
                sheet.setContentView(sheetView);
                TabLayout tabLayout = sheetView.findViewById(R.id.backgroundTabLayout);
                ViewPager viewPager = sheetView.findViewById(R.id.backgroundViewPager);
                ProgressBar progressBar = sheetView.findViewById(R.id.backgroundProgressBar);
                // The categories of an earlier load are kept in the static list; without them the
                // progress bar stays until BackgroundsLoadCallback builds the tabs.
                if (!DrawActivity.backgroundCategories.isEmpty()) {
                    progressBar.setVisibility(View.GONE);
                    activity.setupColorTabs(tabLayout, viewPager, sheet);
                } else {
                    ContentService.request(new BackgroundsLoadCallback(activity, progressBar, tabLayout, viewPager, sheet, 0));
                }
                sheet.show();
                return;
            }
            default:
                activity.onBackPressed();
        }
    }

    private void unlock(int requestCode) {
        DrawActivity activity = this.activity;
        AdConfig config = AdManager.adConfig;
        if (config == null) {
            return;
        }
        if (config.premiumMode == 0) {
            if ("0".equals(config.premiumOption)) {
                activity.showRewardDialog(activity, requestCode);
            } else {
                DrawActivity.showInterstitialDialog(activity, activity, requestCode);
            }
        } else if (config.premiumMode == 1) {
            activity.pendingRequest = requestCode;
            activity.startActivity(new Intent(activity, PremiumActivity.class));
        } else if (config.premiumMode == 2) {
            kotlin.jvm.internal.i_2.A(activity, new AlertDialogBuilder(requestCode, 9, activity));
        }
    }
}
