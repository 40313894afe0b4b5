/*
 * Ties a toolbar image to the font list on the diary edit screen. The constructor keeps the editor
 * and installs a click listener on the image. Each tap shows or hides the font list, which is held
 * in a static field shared through MyDiaryEditActivity. The editor reference is kept for
 * getEditText and can be replaced with setEditText.
 */
package com.test.secretdairy.EditTextModule.styles.toolitems.styles;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.EditTextModule.styles.ARE_ABS_FreeStyle;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public class ARE_Style_Font extends ARE_ABS_FreeStyle {

    private ImageView mFontImageView;

    private AREditText mEditText;
    int mCheckedColor, mUncheckedColor;

    public ARE_Style_Font(AREditText editText, ImageView imageView) {
        super(editText.getContext());
        this.mEditText = editText;
        this.mFontImageView = imageView;
        // The listener is attached during construction, so the toggle works as soon as the object
        // exists.
        setListenerForImageView(imageView);

    }

    @Override
    public void applyStyle(Editable editable, int start, int end) {

    }

    @Override
    public void setListenerForImageView(ImageView imageView) {
        // Setting this replaces any click listener already on the image.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCheckedColor = view.getResources().getColor(R.color.theme1, null);
                mUncheckedColor = view.getResources().getColor(R.color.black, null);
                // Toggle the font list's visibility
                if(MyDiaryEditActivity.fontRecyclerView.getVisibility() == View.VISIBLE) {
                    // GONE also frees the list's layout space, which INVISIBLE would not.
                    MyDiaryEditActivity.fontRecyclerView.setVisibility(View.GONE);
                }
                else {
                    MyDiaryEditActivity.fontRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public void setChecked(boolean isChecked) {

    }

    @Override
    public EditText getEditText() {
        return mEditText;
    }

    /**
     * The click toggle never reads the editor, so swapping it only changes what getEditText
     * returns.
     */
    public void setEditText(AREditText mEditText) {
        this.mEditText = mEditText;
    }
}
