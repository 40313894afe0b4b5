/*
 * Stands in for Glide's CustomTarget<Bitmap> under its shrunk name b4.e_2 (Glide is served; this is a
 * thin subclass of the real class): onResourceReady forwards to b(Object), onLoadCleared to c(Drawable).
 */
package b4;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class e_2 extends CustomTarget<Bitmap> {
    public e_2() {
        super();
    }

    /** onResourceReady. */
    public abstract void b(Object resource);

    /** onLoadCleared. */
    public abstract void c(Drawable placeholder);

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        b(resource);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        c(placeholder);
    }
}
