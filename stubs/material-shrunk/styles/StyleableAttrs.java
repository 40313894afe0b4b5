/*
 * Stands in for material's resolved R.styleable arrays of MaterialTextView (material is served):
 * lineHeightAttrs is the served MaterialTextView array (0 android:textAppearance, 1
 * android:lineHeight, 2 lineHeight); textAppearanceAttrs is MaterialTextAppearance as the callers
 * index it (0 android:letterSpacing, 1 android:lineHeight, 2 lineHeight), in ascending id order as
 * obtainStyledAttributes needs. The served 1.2.1 array lacks letterSpacing.
 */
package styles;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class StyleableAttrs {

    private StyleableAttrs() {
    }

    public static final int[] lineHeightAttrs = com.google.android.material.R.styleable.MaterialTextView;

    public static final int[] textAppearanceAttrs = {
            android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight
    };
}
