/*
 * Keeps the row container and three text views of one bullet list item so the adapter can fill
 * them without searching the view tree on every bind. All four lookups run once, in the
 * constructor, on the inflated row.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class BulletHolder extends RecyclerView.ViewHolder {

    public final LinearLayout bulletsLayout;
    public final TextView bulletTextView1;
    public final TextView bulletTextView2;
    public final TextView bulletTextView3;

    public BulletHolder(View itemView) {
        super(itemView);

        // Find views by ID
        this.bulletsLayout = itemView.findViewById(R.id.bulletsLinearLayout);
        this.bulletTextView1 = itemView.findViewById(R.id.bulletTextView1);
        this.bulletTextView2 = itemView.findViewById(R.id.bulletTextView2);
        this.bulletTextView3 = itemView.findViewById(R.id.bulletTextView3);
    }
}
