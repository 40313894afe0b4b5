/*
 * Text colour for an AREditText, chosen in a colour-picker dialog. A click stores this style in
 * the static activeStyle and seeds pickedColor with the current colour. It then hands the
 * pickedColor array to the picker's ColorSelectCallback. Both statics are shared by all instances,
 * so opening a second picker points onColorDialogClick at the newer style. applyColor replaces any
 * colour spans on the selection, and updateFor reloads mColor from the character under the cursor.
 */
package com.test.secretdairy.EditTextModule.styles.toolitems.styles;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import app.listeners2.ColorSelectCallback;
import app.listeners2.DialogDismissClickListener3;

/**
 * Text colour. The button opens the colour picker; OK (DialogDismissClickListener3 code 7) colours
 * the selection, or the text typed next when nothing is selected; cancel (code 8) closes it.
 */
public class ARE_Style_FontColor extends ARE_ABS_FreeStyle {

    /** The style whose picker is open, and the colour picked in it (index 0). */
    public static ARE_Style_FontColor activeStyle;
    /**
     * A one-element array lets the same reference be handed to ColorSelectCallback. Whatever is
     * stored at index 0 through it is what onColorDialogClick reads.
     */
    public static final int[] pickedColor = {Color.BLACK};

    private final ImageView mImageView;
    private AREditText mEditText;
    /**
     * Black counts as no colour: applyColor unchecks for it, and updateFor falls back to it.
     */
    private int mColor = Color.BLACK;

    public ARE_Style_FontColor(AREditText editText, ImageView imageView) {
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

    /** Colours the selection, or arms the colour for typing when nothing is selected. */
    public void applyColor(int color) {
        // mColor is set before the selection test, so with nothing selected the colour is still
        // kept for applyStyle.
        mColor = color;
        Editable text = mEditText.getText();
        int start = mEditText.getSelectionStart();
        int end = mEditText.getSelectionEnd();
        if (text != null && start >= 0 && start < end) {
            // Old colours stay outside the selection: red on 0..10 recoloured blue on 2..5 gives
            // red 0..2, blue 2..5, red 5..10.
            cutSpans(text, start, end, ForegroundColorSpan.class, span -> true, span -> new ForegroundColorSpan(span.getForegroundColor()));
            // Unlike size and highlight, the span is set even for black, so picking black over
            // coloured text writes an explicit black span.
            text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mEditText.recordHistory();
        }
        // Picking black with no selection unchecks, so applyStyle stops colouring typed text.
        setChecked(color != Color.BLACK);
    }

    /** OK in the picker: the picked colour goes to the style that opened it. */
    public static void onColorDialogClick(Dialog dialog, View view) {
        // activeStyle is null until some button has been clicked, and then OK only closes the
        // dialog.
        if (activeStyle != null) {
            activeStyle.applyColor(pickedColor[0]);
        }
        dialog.dismiss();
    }

    /**
     * Cancel changes nothing: mColor, activeStyle and pickedColor keep their values.
     */
    public static void onColorDialogCloseClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /** Follows the cursor: checked with the colour of the character at position, if it has one. */
    public void updateFor(Spanned text, int position) {
        ForegroundColorSpan found = spanAt(text, position, ForegroundColorSpan.class);
        // A character without a colour span resets to black and unchecks, so text typed there
        // keeps the default colour.
        mColor = found != null ? found.getForegroundColor() : Color.BLACK;
        setChecked(found != null);
    }

    @Override
    public void applyStyle(Editable editable, int start, int end) {
        if (mChecked && start < end) {
            editable.setSpan(new ForegroundColorSpan(mColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void setListenerForImageView(ImageView imageView) {
        imageView.setOnClickListener(view -> {
            activeStyle = this;
            // Seeding with mColor means OK without touching the picker reapplies the current
            // colour.
            pickedColor[0] = mColor;
            View dialogView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_color_picker, null);
            AlertDialog alertDialog = new AlertDialogBuilder(view.getContext()).create();
            alertDialog.setView(dialogView);
            ColorPickerView colorPicker = dialogView.findViewById(R.id.colorPicker);
            colorPicker.setColorListener(new ColorSelectCallback(4, pickedColor));
            dialogView.findViewById(R.id.okTextView).setOnClickListener(new DialogDismissClickListener3(alertDialog, 7));
            dialogView.findViewById(R.id.cancelTextView).setOnClickListener(new DialogDismissClickListener3(alertDialog, 8));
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
