/*
 * Bold, italic, underline or strike-through on an AREditText, chosen by kind. The button's click
 * handler decides between the selection and typing. With a selection, covers tests whether every
 * character already has the style. remove then strips it through cutSpans, using isMine and
 * newSpan, and the style is either left off or laid as one fresh span across the selection. With
 * no selection only mChecked flips, and applyStyle later gives typed text its own span.
 */
package com.test.secretdairy.EditTextModule.styles.toolitems.styles;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.EditText;
import android.widget.ImageView;

import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.EditTextModule.styles.ARE_ABS_FreeStyle;

/**
 * Bold, italic, underline or strike-through, by kind. A click with text selected switches the
 * style on for the selection, or off when the whole selection has it already; a click without a
 * selection switches it on or off for the text typed next.
 */
public class ARE_Style_Character extends ARE_ABS_FreeStyle {

    /**
     * Any kind other than 0 to 2 falls into the default branches of newSpan and isMine, so kind 7
     * behaves as strike-through.
     */
    public static final int BOLD = 0;
    public static final int ITALIC = 1;
    public static final int UNDERLINE = 2;
    public static final int STRIKE = 3;

    /**
     * newSpan and isMine both switch on kind and must agree, or remove would miss the spans this
     * style creates.
     */
    private final int kind;
    private final ImageView mImageView;
    private AREditText mEditText;

    public ARE_Style_Character(AREditText editText, ImageView imageView, int kind) {
        super(editText.getContext());
        this.mEditText = editText;
        this.mImageView = imageView;
        this.kind = kind;
        setListenerForImageView(imageView);
    }

    /**
     * The click listener reads mEditText on each click, so after this call it works on the new
     * field.
     */
    public void setEditText(AREditText editText) {
        this.mEditText = editText;
    }

    /**
     * Each call makes a new object, because setting a span that is already attached moves it
     * instead of adding a second one.
     */
    private CharacterStyle newSpan() {
        switch (kind) {
            case BOLD:
                return new StyleSpan(Typeface.BOLD);
            case ITALIC:
                return new StyleSpan(Typeface.ITALIC);
            case UNDERLINE:
                return new UnderlineSpan();
            default:
                return new StrikethroughSpan();
        }
    }

    /**
     * Bold and italic share StyleSpan, so the style value tells them apart. A BOLD_ITALIC
     * StyleSpan matches neither kind, so covers and remove ignore it.
     */
    private boolean isMine(Object span) {
        switch (kind) {
            case BOLD:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.BOLD;
            case ITALIC:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.ITALIC;
            case UNDERLINE:
                return span instanceof UnderlineSpan;
            default:
                return span instanceof StrikethroughSpan;
        }
    }

    /** True when every character from start to end carries this style. */
    public boolean covers(Spanned text, int start, int end) {
        // An empty range counts as not covered.
        if (start >= end) {
            return false;
        }
        // The check goes character by character because the style may come from adjoining spans:
        // bold on 0..3 and on 3..6 covers 0..6 with no single span over it.
        for (int i = start; i < end; i++) {
            boolean found = false;
            for (CharacterStyle span : text.getSpans(i, i + 1, CharacterStyle.class)) {
                // getSpans may also return spans that only touch character i, so the start and end
                // bounds keep just those that lie over it.
                if (isMine(span) && text.getSpanStart(span) <= i && text.getSpanEnd(span) > i) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** Takes the style off start..end, keeping it on the parts of each span outside that range. */
    public void remove(Editable text, int start, int end) {
        // The copy ignores the old span and makes a new one of the same kind: bold on 0..10 with
        // 3..6 removed leaves bold on 0..3 and 6..10.
        cutSpans(text, start, end, CharacterStyle.class, this::isMine, span -> newSpan());
    }

    @Override
    public void applyStyle(Editable editable, int start, int end) {
        if (mChecked && start < end) {
            // With exclusive bounds the span does not grow when text is typed at its edges, so
            // typed text only gets the style through applyStyle.
            editable.setSpan(newSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void setListenerForImageView(ImageView imageView) {
        imageView.setOnClickListener(view -> {
            Editable text = mEditText.getText();
            int start = mEditText.getSelectionStart();
            int end = mEditText.getSelectionEnd();
            // getSelectionStart can be -1 when the field has no selection, so that case goes to
            // the toggle branch.
            if (text != null && start >= 0 && start < end) {
                if (covers(text, start, end)) {
                    remove(text, start, end);
                    setChecked(false);
                } else {
                    // Removing first avoids stacking spans: with bold on 2..4, bolding 0..10
                    // leaves one span on 0..10.
                    remove(text, start, end);
                    text.setSpan(newSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    setChecked(true);
                }
                mEditText.recordHistory();
            } else {
                // Only the toggle changes here, so the text and its history stay as they were.
                setChecked(!mChecked);
            }
        });
    }

    @Override
    public ImageView getImageView() {
        return mImageView;
    }

    @Override
    public void setChecked(boolean isChecked) {
        updateCheckStatus(isChecked);
    }

    @Override
    public EditText getEditText() {
        return mEditText;
    }
}
