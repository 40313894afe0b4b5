package app.font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Typefaces for the note fonts. A note stores its font as a font resource id; 0 (or an id that
 * no longer resolves) means the default typeface.
 */
public final class FontUtils {

    private FontUtils() {
    }

    public static Typeface getTypeface(Context context, int fontRes) {
        if (fontRes == 0) {
            return Typeface.DEFAULT;
        }
        try {
            Typeface typeface = ResourcesCompat.getFont(context, fontRes);
            return typeface != null ? typeface : Typeface.DEFAULT;
        } catch (Resources.NotFoundException e) {
            return Typeface.DEFAULT;
        }
    }

    public static Typeface getFont(Context context, int fontRes) {
        return getTypeface(context, fontRes);
    }
}
