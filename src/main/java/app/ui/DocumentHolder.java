/*
 * Caches the views of one document row in a MediaEditAdapter list: an editable rich-text field, a
 * thumbnail, title and size labels and an info icon, along with the owning adapter. Each lookup
 * runs once in the constructor against the inflated row, so binding code reads the final fields
 * directly instead of searching the view tree.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.secretdairy.EditTextModule.AREditText;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class DocumentHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_DOCUMENT = 0;
    public final AREditText editText;
    public final ImageView thumbImageView;
    public final TextView titleTextView;
    public final TextView sizeTextView;
    public final ImageView infoImageView;
    public final MediaEditAdapter adapter;

    public DocumentHolder(MediaEditAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        // Initialize views
        titleTextView = itemView.findViewById(R.id.documentTitleTextView);
        sizeTextView = itemView.findViewById(R.id.documentSizeTextView);
        editText = itemView.findViewById(R.id.documentEditText);
        infoImageView = itemView.findViewById(R.id.inofDocumentImageView);
        thumbImageView = itemView.findViewById(R.id.documentThumbImageView);
    }
}
