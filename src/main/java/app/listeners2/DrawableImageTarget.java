/*
 * Glide target that shows the loaded image in the note background image view of
 * MyDiaryEditActivity.
 */
package app.listeners2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.test.secretdairy.Activity.MyDiaryEditActivity;

public final class DrawableImageTarget extends CustomTarget<Object> {
    public final MyDiaryEditActivity activity;

    public DrawableImageTarget(MyDiaryEditActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        // The resource must be a Drawable; any other type throws ClassCastException.
        Drawable bitmap = (Drawable) resource;
        activity.noteBackgroundImageView.setImageDrawable(bitmap);
    }

    @Override
    public void onLoadCleared(Drawable errorDrawable) {}
}
