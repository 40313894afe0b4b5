/*
 * Copies or shares text recognized on the OCR screen, depending on the action number: action 0
 * copies and every other value shares. Neither action copies or shares anything when the text is
 * null or empty.
 */
package app.listeners2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.test.secretdairy.Activity.OCRActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.tasks.DelayedRunnable;
import utils.AppUtils;

public final class OcrTextClickListener implements View.OnClickListener {
    public final int action;
    public final OCRActivity activity;
    public final String ocrText;

    public OcrTextClickListener(OCRActivity oCRActivity, String str, int i) {
        this.action = i;
        this.activity = oCRActivity;
        this.ocrText = str;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        final OCRActivity OCRActivity = this.activity;
        final String str = this.ocrText;
        switch (i) {
            case 0:
                int i2 = OCRActivity.defaultFlag;
                if (str != null && !str.isEmpty()) {
                    ((ClipboardManager) OCRActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("OCR Text", str));
                    AppUtils.showToast(OCRActivity, OCRActivity.getString(R.string.copied_to_clipboard));
                }
                break;
            default:
                // The activity's isProcessing flag is tested and set before the text check, so
                // further share taps do nothing while it stays true. A DelayedRunnable with code
                // 15 is posted on the activity one second after the chooser starts.
                if (!OCRActivity.isProcessing) {
                    OCRActivity.isProcessing = true;
                    if (str != null && !str.isEmpty()) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, str);
                        OCRActivity.startActivity(Intent.createChooser(intent, "Share text using"));
                        new Handler().postDelayed(new DelayedRunnable(OCRActivity, 15), 1000L);
                    }
                }
        }
    }
}
