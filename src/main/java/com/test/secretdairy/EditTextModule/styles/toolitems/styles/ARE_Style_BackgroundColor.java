package com.test.secretdairy.EditTextModule.styles.toolitems.styles;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.test.secretdairy.DrawImage.DrawView.ColorPickerView;
import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.EditTextModule.styles.ARE_ABS_FreeStyle;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.core.AlertDialogBuilder;
import app.listeners2.ActionClickListener2;
import app.listeners2.ColorChangeListener;
import app.listeners2.DialogDismissClickListener3;

/**
 * Text background (highlight) colour. The button opens the colour picker, whose changes reach
 * applyColor through ColorChangeListener; OK (ActionClickListener2 with this style) highlights the
 * selection, or the text typed next when nothing is selected. Picking transparent removes it.
 */
public class ARE_Style_BackgroundColor extends ARE_ABS_FreeStyle {

    /** The style whose picker is open. */
    public static ARE_Style_BackgroundColor activeStyle;

    private final ImageView mImageView;
    private AREditText mEditText;
    private int mColor = Color.TRANSPARENT;
    private int mPickedColor = Color.TRANSPARENT;

    public ARE_Style_BackgroundColor(AREditText editText, ImageView imageView) {
        super(editText.getContext());
        this.mEditText = editText;
        this.mImageView = imageView;
        setListenerForImageView(imageView);
    }

    public void setEditText(AREditText editText) {
        this.mEditText = editText;
    }

    public int getColor() {
        return mColor;
    }

    /** Picker callback: only a change the user made is kept. */
    public static void applyColor(ARE_Style_BackgroundColor style, int color, boolean fromUser, boolean animated) {
        if (fromUser) {
            style.mPickedColor = color;
        }
    }

    /** OK in the picker opened by style. */
    public static void onColorDialogClick(ARE_Style_BackgroundColor style, Dialog dialog, View view) {
        style.applyBackground(style.mPickedColor);
        dialog.dismiss();
    }

    /** OK in the picker of the style that opened last. */
    public static void onColorDialogClick(Dialog dialog, View view) {
        if (activeStyle != null) {
            activeStyle.applyBackground(activeStyle.mPickedColor);
        }
        dialog.dismiss();
    }

    public void applyBackground(int color) {
        mColor = color;
        Editable text = mEditText.getText();
        int start = mEditText.getSelectionStart();
        int end = mEditText.getSelectionEnd();
        if (text != null && start >= 0 && start < end) {
            cutSpans(text, start, end, BackgroundColorSpan.class, span -> true, span -> new BackgroundColorSpan(span.getBackgroundColor()));
            if (color != Color.TRANSPARENT) {
                text.setSpan(new BackgroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mEditText.recordHistory();
        }
        setChecked(color != Color.TRANSPARENT);
    }

    /** Follows the cursor: checked with the highlight of the character at position, if it has one. */
    public void updateFor(Spanned text, int position) {
        BackgroundColorSpan found = spanAt(text, position, BackgroundColorSpan.class);
        mColor = found != null ? found.getBackgroundColor() : Color.TRANSPARENT;
        setChecked(found != null);
    }

    @Override
    public void applyStyle(Editable editable, int start, int end) {
        if (mChecked && mColor != Color.TRANSPARENT && start < end) {
            editable.setSpan(new BackgroundColorSpan(mColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void setListenerForImageView(ImageView imageView) {
        imageView.setOnClickListener(view -> {
            activeStyle = this;
            mPickedColor = mColor;
            View dialogView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_color_picker, null);
            AlertDialog alertDialog = new AlertDialogBuilder(view.getContext()).create();
            alertDialog.setView(dialogView);
            ColorPickerView colorPicker = dialogView.findViewById(R.id.colorPicker);
            colorPicker.setColorListener(new ColorChangeListener(this, 2));
            // Codes 13 and up of ActionClickListener2 are the background-colour OK.
            dialogView.findViewById(R.id.okTextView).setOnClickListener(new ActionClickListener2(13, this, alertDialog));
            dialogView.findViewById(R.id.cancelTextView).setOnClickListener(new DialogDismissClickListener3(alertDialog, 4));
            alertDialog.show();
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
