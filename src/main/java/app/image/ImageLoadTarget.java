package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide bitmap target that hands the loaded bitmap to onLoaded. Nothing is held that needs
 * releasing when the load is cleared.
 */
public abstract class ImageLoadTarget extends CustomTarget<Bitmap> {

    public abstract void onLoaded(Object bitmap);

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        onLoaded(resource);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
