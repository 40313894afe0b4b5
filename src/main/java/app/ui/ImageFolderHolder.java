/*
 * Caches the three views of an image folder row: its name label, its count label and its
 * thumbnail. The constructor finds each one once on the inflated row, so binding code can set them
 * through the final fields.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class ImageFolderHolder extends RecyclerView.ViewHolder {
    public final TextView folderNameTextView;
    public final TextView folderCountTextView;
    public final ImageView thumbImageView;


public ImageFolderHolder(View itemView) {
        super(itemView);
        this.folderNameTextView = (TextView)itemView.findViewById(R.id.imageFolderName);
        this.folderCountTextView = (TextView)itemView.findViewById(R.id.imageFolderCount);
        this.thumbImageView = (ImageView)itemView.findViewById(R.id.thumbImageView);
        }
}
