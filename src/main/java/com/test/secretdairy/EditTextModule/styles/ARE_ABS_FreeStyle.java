package com.test.secretdairy.EditTextModule.styles;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.function.Function;
import java.util.function.Predicate;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

/**
 * Base of the toolbar styles. A style owns one toolbar button (its image view): a click changes
 * the selected text, and while the style is checked, text typed into the field gets it through
 * applyStyle.
 */
public abstract class ARE_ABS_FreeStyle {

    protected final Context mContext;
    protected boolean mChecked;

    public ARE_ABS_FreeStyle(Context context) {
        this.mContext = context;
    }

    /** Applies the style to editable between start and end (typed text, while checked). */
    public abstract void applyStyle(Editable editable, int start, int end);

    public abstract void setListenerForImageView(ImageView imageView);

    public abstract ImageView getImageView();

    public abstract void setChecked(boolean isChecked);

    public abstract EditText getEditText();

    public boolean getIsChecked() {
        return mChecked;
    }

    /** Tints the button: the theme colour while checked, black otherwise. */
    protected void updateCheckStatus(boolean checked) {
        mChecked = checked;
        ImageView imageView = getImageView();
        if (imageView != null) {
            imageView.setColorFilter(mContext.getColor(checked ? R.color.theme1 : R.color.black));
        }
    }

    /**
     * Takes the spans of type that mine accepts off start..end, keeping each on its parts outside
     * that range (copy makes a span like the one given).
     */
    protected static <T> void cutSpans(Editable text, int start, int end, Class<T> type, Predicate<T> mine, Function<T, Object> copy) {
        for (T span : text.getSpans(start, end, type)) {
            if (!mine.test(span)) {
                continue;
            }
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            text.removeSpan(span);
            if (spanStart < start) {
                text.setSpan(copy.apply(span), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (spanEnd > end) {
                text.setSpan(copy.apply(span), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /** The last span of type over the character at position, or null. */
    protected static <T> T spanAt(Spanned text, int position, Class<T> type) {
        T found = null;
        if (position >= 0 && position < text.length()) {
            for (T span : text.getSpans(position, position + 1, type)) {
                if (text.getSpanStart(span) <= position && text.getSpanEnd(span) > position) {
                    found = span;
                }
            }
        }
        return found;
    }
}
