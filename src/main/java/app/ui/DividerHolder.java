/*
 * Holds the rich-text edit field of one divider row and a reference to the MediaEditAdapter that
 * owns the row. The field is looked up once, when the holder is constructed.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.test.secretdairy.EditTextModule.AREditText;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class DividerHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_DIVIDER = 0;
    public final AREditText dividerEditText;
    public final MediaEditAdapter adapter;

    public DividerHolder(MediaEditAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        dividerEditText = itemView.findViewById(R.id.dividerEditText);
    }
}
