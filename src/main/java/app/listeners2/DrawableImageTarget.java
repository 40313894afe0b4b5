package app.listeners2;

import android.graphics.drawable.Drawable;

import com.test.secretdairy.Activity.MyDiaryEditActivity;

/**
 * Shows a loaded image as the note background.
 */
public final class DrawableImageTarget extends b4.c_2 {
    public final MyDiaryEditActivity activity;

    public DrawableImageTarget(MyDiaryEditActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void b(Object resource) {
        // The resource must be a Drawable, or the cast throws ClassCastException.
        Drawable bitmap = (Drawable) resource;
        activity.noteBackgroundImageView.setImageDrawable(bitmap);
    }

    /**
     * Failures are ignored, so the background keeps whatever it showed before.
     */
    @Override
    public void g(Drawable errorDrawable) {}
}
