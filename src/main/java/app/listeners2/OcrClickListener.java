/*
 * Handles the two buttons of the OCR screen. Type 0 returns the activity's imageUri to the caller
 * under the key selectedOCR with result -1 (RESULT_OK) before closing. Any other type closes
 * without setting a result.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.test.secretdairy.Activity.OCRActivity;

public final class OcrClickListener implements View.OnClickListener {
    public final int type;
    public final OCRActivity owner;

    public OcrClickListener(OCRActivity oCRActivity, int i) {
        this.type = i;
        this.owner = oCRActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        OCRActivity oCRActivity = this.owner;
        switch (i) {
            case 0:
                Intent intent = new Intent();
                intent.putExtra("selectedOCR", oCRActivity.imageUri);
                // setResult is called before onBackPressed so the result is already set when the
                // activity finishes.
                oCRActivity.setResult(-1, intent);
                oCRActivity.onBackPressed();
                return;
            default:
                oCRActivity.onBackPressed();
                return;
        }
    }
}
