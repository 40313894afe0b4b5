package com.test.secretdairy.EditTextModule.styles;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;
import android.widget.ImageView;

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
}
