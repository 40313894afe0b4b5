/*
 * Builds one shared zbkg from a newline string once, when the class is initialized.
 */
package diary.ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbkg;

public abstract class TextDelimiters {

    public static final zbkg newlineDelimiter;

    static {
        newlineDelimiter = zbkg.zba("\n");
    }
}
