/*
 * Cancels its dialog when the sheet reaches state 5, BottomSheetBehavior's STATE_HIDDEN, so hiding
 * the sheet also dismisses the dialog. Slide offsets are ignored.
 */
package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
  public final BottomSheetDialog dragHelper;

  public SheetStateListener(BottomSheetDialog dialog) {
    this.dragHelper = dialog;
  }

  @Override
  public final void onSlide(View bottomSheet, float slideOffset) {
  }

  @Override
  public final void onStateChanged(View bottomSheet, int newState) {
    if (newState == 5) {
      this.dragHelper.cancel();
    }
  }
}
