/*
 * Caches the name, count and thumbnail views of one folder row, so an adapter can rebind a
 * recycled row without repeating the id lookups.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final TextView folderName;
    public final TextView folderCount;
    public final ImageView thumbImage;

    /**
     * The view passed in must be the inflated folder row; any id missing from it leaves the
     * matching field null.
     */
    public FolderViewHolder(View view) {
        super(view);
        this.folderName = (TextView) view.findViewById(R.id.imageFolderName);
        this.folderCount = (TextView) view.findViewById(R.id.imageFolderCount);
        this.thumbImage = (ImageView) view.findViewById(R.id.thumbImageView);
    }
}
