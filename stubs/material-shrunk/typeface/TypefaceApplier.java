/*
 * Stands in for material's CancelableFontCallback.ApplyFont under the shrunk name
 * typeface.TypefaceApplier (material is served; this extends the real interface): apply forwards to
 * applyTypeface with the font that was fetched.
 */
package typeface;

import android.graphics.Typeface;

import com.google.android.material.resources.CancelableFontCallback;

public interface TypefaceApplier extends CancelableFontCallback.ApplyFont {
    void applyTypeface(Typeface typeface);

    @Override
    default void apply(Typeface font) {
        applyTypeface(font);
    }
}
