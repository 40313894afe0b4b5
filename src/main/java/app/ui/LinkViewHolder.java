/*
 * Caches a link row's label, info icon and rich-text link editor, and keeps the MediaEditAdapter
 * that created the holder so listeners built from it can reach that adapter.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.secretdairy.EditTextModule.AREditText;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class LinkViewHolder extends RecyclerView.ViewHolder {
    public final MediaEditAdapter parent;
    public static final int DEFAULT_TYPE = 0;
    public final AREditText linkEdit;
    public final ImageView linkInfoIcon;
    public final TextView linkText;

    public LinkViewHolder(MediaEditAdapter mediaEditAdapter, View view) {
        // findViewById runs once per holder, and a missing id leaves the matching field null.
        super(view);
        this.parent = mediaEditAdapter;
        TextView textView = view.findViewById(R.id.linkTextView);
        this.linkText = textView;
        ImageView imageView = view.findViewById(R.id.infoLinkImageView);
        this.linkInfoIcon = imageView;
        AREditText aREditText = view.findViewById(R.id.linkEditText);
        this.linkEdit = aREditText;
    }
}
