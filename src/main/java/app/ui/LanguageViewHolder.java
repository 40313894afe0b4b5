/*
 * Caches the text view, image view and flag image view of one language row, so each bind sets them
 * directly.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView languageFlag;
    public final ImageView languageImage;
    public final TextView languageText;

    public LanguageViewHolder(View view) {
        // If the inflated layout has no view with one of these ids, the matching field stays null.
        super(view);
        TextView textView = view.findViewById(R.id.languageTextView);
        this.languageText = textView;
        ImageView imageView = view.findViewById(R.id.languageImageView);
        this.languageImage = imageView;
        ImageView imageView2 = view.findViewById(R.id.languageFlagImageView);
        this.languageFlag = imageView2;
    }
}
