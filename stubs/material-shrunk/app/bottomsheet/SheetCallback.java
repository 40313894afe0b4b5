/*
 * Stands in for material's BottomSheetBehavior.BottomSheetCallback under the name
 * app.bottomsheet.SheetCallback (material is served; this is a thin subclass of the real class). The
 * shrunk onSlide has no offset argument, so the real callback forwards without it.
 */
package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public abstract void onSlide(View bottomSheet);

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        onSlide(bottomSheet);
    }
}
