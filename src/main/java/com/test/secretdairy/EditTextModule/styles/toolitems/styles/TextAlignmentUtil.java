package com.test.secretdairy.EditTextModule.styles.toolitems.styles;

import android.text.Editable;
import android.text.Layout;
import android.text.style.AlignmentSpan;
import android.widget.EditText;

public class TextAlignmentUtil {
    /**
     * Returns null, not a default, when the text is null, the position is outside 0..length-1 (so
     * the very end of text too), or no span covers it.
     */
    public static Layout.Alignment getTextAlignment(EditText editText, int position) {
        Editable editable = editText.getText();
        if (editable != null && position >= 0 && position < editable.length()) {
            // Get the spans at the current position
            AlignmentSpan[] spans = editable.getSpans(position, position + 1, AlignmentSpan.class);

            // If there is an AlignmentSpan at the position, return its alignment
            if (spans != null && spans.length > 0) {
                // When spans overlap, only the first one returned counts.
                return spans[0].getAlignment();
            }
        }
        // No alignment span found at this position
        return null;
    }
}
