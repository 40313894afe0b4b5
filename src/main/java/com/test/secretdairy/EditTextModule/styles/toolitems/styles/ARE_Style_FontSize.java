/*
 * Font size in dp for an AREditText. A click lists SIZES as labels, and the chosen index feeds
 * SIZES[which] into onFontSizeChange, which is also the FontSizeChangeListener entry point. There,
 * size spans are cut off the selection and a new one is added unless the size is DEFAULT_SIZE.
 * updateFor reloads mSize from the cursor, treating text without a size span as DEFAULT_SIZE.
 */
package com.test.secretdairy.EditTextModule.styles.toolitems.styles;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.EditTextModule.styles.ARE_ABS_FreeStyle;
import com.test.secretdairy.EditTextModule.styles.windows.FontSizeChangeListener;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

/**
 * Text size in dp. The button offers the sizes; the chosen one goes onto the selection, or, with
 * no selection, onto the text typed next. DEFAULT_SIZE switches the size off again.
 */
public class ARE_Style_FontSize extends ARE_ABS_FreeStyle implements FontSizeChangeListener {

    /**
     * DEFAULT_SIZE is one of SIZES, so picking 16 removes sizing: over a 24dp selection, the spans
     * are cut, none is added, and the button unchecks.
     */
    public static final int DEFAULT_SIZE = 16;
    /**
     * The list order sets the dialog order, and which indexes straight into this array.
     */
    public static final int[] SIZES = {12, 14, 16, 18, 20, 24, 28, 32};

    private final ImageView mImageView;
    private AREditText mEditText;
    private int mSize = DEFAULT_SIZE;

    public ARE_Style_FontSize(AREditText editText, ImageView imageView) {
        super(editText.getContext());
        this.mEditText = editText;
        this.mImageView = imageView;
        setListenerForImageView(imageView);
    }

    public void setEditText(AREditText editText) {
        this.mEditText = editText;
    }

    public int getSize() {
        return mSize;
    }

    @Override
    public void onFontSizeChange(int newSize) {
        mSize = newSize;
        Editable text = mEditText.getText();
        int start = mEditText.getSelectionStart();
        int end = mEditText.getSelectionEnd();
        if (text != null && start >= 0 && start < end) {
            // The copy keeps the size and its dip flag, so with 20dp on 0..8, picking 28 for 3..5
            // leaves 20 on 0..3, 28 on 3..5 and 20 on 5..8.
            cutSpans(text, start, end, AbsoluteSizeSpan.class, span -> true, span -> new AbsoluteSizeSpan(span.getSize(), span.getDip()));
            if (newSize != DEFAULT_SIZE) {
                // true makes the size count in dp rather than pixels.
                text.setSpan(new AbsoluteSizeSpan(newSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mEditText.recordHistory();
        }
        // The check state is set even without a selection, so the next typed text takes the size
        // through applyStyle.
        setChecked(newSize != DEFAULT_SIZE);
    }

    /** Follows the cursor: checked with the size of the character at position, if it has one. */
    public void updateFor(Spanned text, int position) {
        AbsoluteSizeSpan found = spanAt(text, position, AbsoluteSizeSpan.class);
        mSize = found != null ? found.getSize() : DEFAULT_SIZE;
        setChecked(found != null);
    }

    @Override
    public void applyStyle(Editable editable, int start, int end) {
        if (mChecked && mSize != DEFAULT_SIZE && start < end) {
            editable.setSpan(new AbsoluteSizeSpan(mSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void setListenerForImageView(ImageView imageView) {
        imageView.setOnClickListener(view -> {
            String[] labels = new String[SIZES.length];
            for (int i = 0; i < SIZES.length; i++) {
                labels[i] = String.valueOf(SIZES[i]);
            }
            new AlertDialog.Builder(view.getContext())
                    .setTitle(R.string.editor_text_size)
                    .setItems(labels, (dialog, which) -> {
                        // which is the position of the tapped label, so 0 picks 12 and 7 picks 32.
                        onFontSizeChange(SIZES[which]);
                        dialog.dismiss();
                    })
                    .show();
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
