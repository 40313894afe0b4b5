/*
 * A text view that applies a line height taken from styled attributes. The constructor first looks
 * for a line height in the view's own attributes. Only if none resolves does it read a text
 * appearance id from index 0 of the same attribute set and apply that appearance's line height.
 * setTextAppearance repeats that appearance step on every later change. Both paths run only when
 * j0_2.R returns true for textAppearanceLineHeightEnabled, and both share resolveDimension for the
 * lookup.
 */
package diary.ui.text;

import helpers.ActivityUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.internal.j0_2;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import styles.StyleableAttrs;

public final class LineHeightTextView extends AppCompatTextView {
    
    public LineHeightTextView(Context context, AttributeSet attrs) {
        super(ActivityUtils.wrapContext(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
        Context ctx = getContext();
        if (j0_2.R(ctx, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = ctx.getTheme();
            TypedArray a = theme.obtainStyledAttributes(attrs, StyleableAttrs.lineHeightAttrs, android.R.attr.textViewStyle, 0);
            // Indices 1 and 2 are tried in that order; -1 comes back when neither gives a
            // non-negative pixel size.
            int lineHeight = resolveDimension(ctx, a, 1, 2);
            // The array is recycled before the next obtainStyledAttributes call and must not be
            // read after this point.
            a.recycle();
            // No line height on the view itself: fall back to its text appearance
            if (lineHeight == -1) {
                TypedArray ta = theme.obtainStyledAttributes(attrs, StyleableAttrs.lineHeightAttrs, android.R.attr.textViewStyle, 0);
                int textAppearance = ta.getResourceId(0, -1);
                ta.recycle();
                if (textAppearance != -1) {
                    applyLineHeight(textAppearance, theme);
                }
            }
        }
    }
    
    public static int resolveDimension(Context ctx, TypedArray ta, int... attrsToCheck) {
        int result = -1;
        // The loop stops at the first index giving a non-negative size, so with (1, 2) a set index
        // 1 hides index 2. A negative dimension counts as unset and moves the loop on, and -1 is
        // returned when no index matches.
        for (int i = 0; i < attrsToCheck.length && result < 0; i++) {
            TypedValue tv = new TypedValue();
            if (!ta.getValue(attrsToCheck[i], tv) || tv.type != 2) { 
                result = ta.getDimensionPixelSize(attrsToCheck[i], -1);
            } else {
                // The value is a theme attribute reference; resolve it against the theme
                TypedArray inner = ctx.getTheme().obtainStyledAttributes(new int[]{tv.data});
                result = inner.getDimensionPixelSize(0, -1);
                inner.recycle();
            }
        }
        return result;
    }
    
    public final void applyLineHeight(int textAppearance, Resources.Theme theme) {
        TypedArray ta = theme.obtainStyledAttributes(textAppearance, StyleableAttrs.textAppearanceAttrs);
        int lineHeight = resolveDimension(getContext(), ta, 1, 2);
        ta.recycle();
        // A result of -1 leaves the view's current line height untouched.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }
    
    @Override
    public final void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        // This runs after the superclass has applied the appearance, so the line height set here
        // is applied last.
        if (j0_2.R(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = context.getTheme();
            applyLineHeight(resid, theme);
        }
    }
}
