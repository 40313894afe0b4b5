package app.image;

import android.graphics.drawable.Drawable;

/**
 * Glide bitmap target that hands the loaded bitmap to onLoaded. Nothing is held that needs
 * releasing when the load is cleared.
 */
public abstract class ImageLoadTarget extends b4.e_2 {

    public abstract void onLoaded(Object bitmap);

    @Override
    public final void b(Object resource) {
        onLoaded(resource);
    }

    @Override
    public final void c(Drawable placeholder) {
    }
}
