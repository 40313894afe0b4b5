package com.test.secretdairy.EditTextModule.styles.toolitems.styles;

import android.text.Editable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.widget.EditText;
import android.widget.ImageView;

import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.EditTextModule.styles.ARE_ABS_FreeStyle;

/**
 * Left, centre or right alignment of the paragraphs that the cursor or selection touches. The
 * span covers whole paragraphs, so getHtml writes it as the paragraph's text-align.
 */
public class ARE_Style_Alignment extends ARE_ABS_FreeStyle {

    private final Layout.Alignment alignment;
    private final ImageView mImageView;
    private AREditText mEditText;

    public ARE_Style_Alignment(AREditText editText, ImageView imageView, Layout.Alignment alignment) {
        super(editText.getContext());
        this.mEditText = editText;
        this.mImageView = imageView;
        this.alignment = alignment;
        setListenerForImageView(imageView);
    }

    public void setEditText(AREditText editText) {
        this.mEditText = editText;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    /** Aligns the paragraphs from start to end; ALIGN_NORMAL just removes the alignment. */
    public void align(int start, int end) {
        Editable text = mEditText.getText();
        if (text == null) {
            return;
        }
        int paragraphStart = start <= 0 ? 0 : text.toString().lastIndexOf('\n', start - 1) + 1;
        int next = text.toString().indexOf('\n', Math.max(end, paragraphStart));
        int paragraphEnd = next == -1 ? text.length() : next + 1;
        for (AlignmentSpan span : text.getSpans(paragraphStart, paragraphEnd, AlignmentSpan.class)) {
            text.removeSpan(span);
        }
        if (alignment != Layout.Alignment.ALIGN_NORMAL && paragraphStart < paragraphEnd) {
            text.setSpan(new AlignmentSpan.Standard(alignment), paragraphStart, paragraphEnd, Spanned.SPAN_PARAGRAPH);
        }
        mEditText.recordHistory();
    }

    @Override
    public void applyStyle(Editable editable, int start, int end) {
        // Alignment belongs to the paragraph; typed text takes the paragraph's span.
    }

    @Override
    public void setListenerForImageView(ImageView imageView) {
        imageView.setOnClickListener(view -> {
            int start = Math.max(0, mEditText.getSelectionStart());
            int end = Math.max(start, mEditText.getSelectionEnd());
            align(start, end);
            setChecked(true);
        });
    }

    /** Checked when the paragraph at position has this alignment (none counts as left). */
    public void updateFor(int position) {
        int length = mEditText.length();
        // The end of the text belongs to the last paragraph.
        int at = position >= length ? length - 1 : position;
        Layout.Alignment current = TextAlignmentUtil.getTextAlignment(mEditText, at);
        if (current == null) {
            current = Layout.Alignment.ALIGN_NORMAL;
        }
        setChecked(current == alignment);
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
