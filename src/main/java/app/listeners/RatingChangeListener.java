/*
 * Changes a rating dialog's emoji, title, message and footer whenever the star value changes. It
 * reads the current value from the bar and sorts it into three bands: below 3, from 3 to below 4,
 * and 4 or more. The two lower bands share the feedback texts and differ only in emoji.
 */
package app.listeners;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final ImageView emojiView;
    public final TextView titleText;
    public final Activity activity;
    public final TextView messageText;
    public final TextView footerText;

    public RatingChangeListener(ImageView emojiView, TextView titleText, Activity activity, TextView messageText, TextView footerText) {
        this.emojiView = emojiView;
        this.titleText = titleText;
        this.activity = activity;
        this.messageText = messageText;
        this.footerText = footerText;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        String text;
        TextView description = this.footerText;
        TextView heading = this.messageText;
        TextView title = this.titleText;
        ImageView emoji = this.emojiView;
        Activity activity = this.activity;
        // Below 3 stars, for example 2.5, shows the angry emoji and asks for feedback.
        if (ratingBar.getRating() < 3.0f) {
            emoji.setImageResource(R.drawable.angry_rate_img);
            title.setText(activity.getResources().getString(R.string.ohno));
            heading.setText(activity.getResources().getString(R.string.pleaseleavesomefeedback));
            text = activity.getResources().getString(R.string.rate);
        } else {
            // From 3 up to below 4, for example 3.5, shows the happy emoji but keeps the same
            // feedback texts as low ratings.
            if (ratingBar.getRating() < 4.0f) {
                emoji.setImageResource(R.drawable.happy_rate_img);
                title.setText(activity.getResources().getString(R.string.ohno));
                heading.setText(activity.getResources().getString(R.string.pleaseleavesomefeedback));
                text = activity.getResources().getString(R.string.rate);
            } else {
                if (ratingBar.getRating() <= 3.0f) {
                    return;
                }
                // 4 stars or more shows the excited emoji, thanks the user and offers the Google
                // Play prompt as the footer.
                emoji.setImageResource(R.drawable.excited_rate_img);
                title.setText(activity.getResources().getString(R.string.welikeyou));
                heading.setText(activity.getResources().getString(R.string.thanksfeedback));
                text = activity.getResources().getString(R.string.rateongoogleplay);
            }
        }
        // The footer is set once after the branches, from whichever text the chosen band picked.
        description.setText(text);
    }
}
