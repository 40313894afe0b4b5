/*
 * Dispatches on code to one of several small deferred actions. Besides re-arming guards, some
 * codes show a native ad, give a field the keyboard, set the draw view's background or step an
 * audio seek bar. target is cast without a check to the type its code expects, so pairing a code
 * with the wrong kind of target throws ClassCastException. Codes absent from the switch, such as 0
 * to 3, 7 and 9, reach default and do nothing.
 */
package app.tasks;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ads.AdManager;
import app.listeners2.DiaryEditClickListener;
import app.listeners2.ExportImportClickListener;
import app.listeners2.QuoteViewClickListener;
import app.listeners2.VideoPlayClickListener;
import app.ui.AudioViewHolder2;

import com.test.secretdairy.Activity.EditImageActivity;
import com.test.secretdairy.Activity.HomeActivity;
import com.test.secretdairy.Activity.MainLanguageActivity;
import com.test.secretdairy.Activity.MineActivity;
import com.test.secretdairy.Activity.OCRActivity;
import com.test.secretdairy.Activity.QuoteFavoriteActivity;
import com.test.secretdairy.Activity.TipsActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

/**
 * Work posted to run a moment after a tap. Most codes re-arm a guard that the tap set (re-enable
 * a button, clear a busy flag) so a second tap cannot start the same thing twice; the code picks
 * the target's type.
 */
public final class DelayedRunnable implements Runnable {
    /**
     * Its type is only known through code; the constructor accepts any object.
     */
    public final Object target;
    public final int code;

    public DelayedRunnable(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 4: {
                // After a crop the draw view paints over the cropped picture.
                EditImageActivity activity = (EditImageActivity) target;
                // With no bitmap, the draw view keeps whatever background it already has.
                if (activity.bitmap != null) {
                    activity.drawView.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), activity.bitmap));
                }
                return;
            }
            // Codes 5 and 6 share this branch: both clear the export/import screen's pendingFlag.
            case 5:
            case 6:
                ((ExportImportClickListener) target).activity.pendingFlag = false;
                return;
            case 8: {
                // Home's banner when the config asks for it 2 s after the screen opens.
                HomeActivity activity = (HomeActivity) target;
                // Home uses the fallback variant with the "SMALL" size, while codes 10 and 18 call
                // showNativeAd with "BIG" and false.
                AdManager.showNativeAdWithFallback(activity, activity.findViewById(R.id.adsLayout), activity.findViewById(R.id.shimmerLayout), "SMALL");
                return;
            }
            case 10: {
                MainLanguageActivity activity = (MainLanguageActivity) target;
                // This is the same call as code 18 on TipsActivity: a big native ad into
                // adsLayout, with shimmerLayout passed alongside.
                AdManager.showNativeAd(activity, "BIG", activity.findViewById(R.id.adsLayout), activity.findViewById(R.id.shimmerLayout), false);
                return;
            }
            case 11:
                ((MineActivity) target).isLoading = false;
                return;
            // Codes 12, 13 and 14 re-enable the editor's bottom audio, image and plus buttons, one
            // each.
            case 12:
                ((DiaryEditClickListener) target).activity.bottomAudioImageView.setEnabled(true);
                return;
            case 13:
                ((DiaryEditClickListener) target).activity.bottomImageImageView.setEnabled(true);
                return;
            case 14:
                ((DiaryEditClickListener) target).activity.bottomPlusImageView.setEnabled(true);
                return;
            case 15:
                ((OCRActivity) target).isProcessing = false;
                return;
            case 16:
                ((QuoteViewClickListener) target).activity.loaded = false;
                return;
            case 17:
                ((QuoteFavoriteActivity) target).adsLoaded = false;
                return;
            case 18: {
                TipsActivity activity = (TipsActivity) target;
                AdManager.showNativeAd(activity, "BIG", activity.findViewById(R.id.adsLayout), activity.findViewById(R.id.shimmerLayout), false);
                return;
            }
            case 19:
                ((VideoPlayClickListener) target).activity.shareImageView.setEnabled(true);
                return;
            case 20: {
                // The focused block's field gets the keyboard once the focus change has settled.
                EditText editText = (EditText) target;
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService can return null; in that case no keyboard is requested and the
                // field just keeps its focus.
                if (imm != null) {
                    // SHOW_IMPLICIT marks the request as not made directly by the user.
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
                return;
            }
            case 21:
                ((LinearLayout) target).setEnabled(true);
                return;
            case 22:
                ((AudioViewHolder2) target).updateSeekProgress();
                return;
            // Any unlisted code falls through here silently.
            default:
        }
    }
}
