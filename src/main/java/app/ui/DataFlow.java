package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.secretdairy.EditTextModule.AREditText;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

/**
 * The views of one checklist row (item_list_checklist), looked up once. ChecklistAdapter and its
 * listeners reach some views under two names: editText/checkListTextView is the row's text,
 * checkBox/checkBoxImageView its tick box, rowView/infoImageView the indent button that shows while
 * the row has focus.
 */
public final class DataFlow extends RecyclerView.ViewHolder {
    public final LinearLayout itemLayout;
    public final ImageView checkBox;
    public final ImageView checkBoxImageView;
    public final TextView indexText;
    public final AREditText editText;
    public final AREditText checkListTextView;
    public final View rowView;
    public final ImageView infoImageView;
    public final ImageView deleteButton;

    public DataFlow(View view) {
        super(view);
        this.itemLayout = view.findViewById(R.id.itemLayout);
        this.checkBoxImageView = view.findViewById(R.id.checkBoxImageView);
        this.checkBox = this.checkBoxImageView;
        this.indexText = view.findViewById(R.id.indexTextView);
        this.checkListTextView = view.findViewById(R.id.checkListTextView);
        this.editText = this.checkListTextView;
        this.infoImageView = view.findViewById(R.id.infoImageView);
        this.rowView = this.infoImageView;
        this.deleteButton = view.findViewById(R.id.deleteImageView);
    }
}
