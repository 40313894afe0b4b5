/*
 * Stands in for Glide's CustomTarget under its shrunk name b4.c_2 (Glide is served; this is a thin
 * subclass of the real class), for targets that take any resource (a Bitmap or a Drawable):
 * onResourceReady forwards to b(Object), onLoadCleared to g(Drawable). The int of the second
 * constructor is the shrinker's class-merge code and sets nothing.
 */
package b4;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class c_2 extends CustomTarget<Object> {
    public c_2() {
        super();
    }

    public c_2(int kind) {
        super();
    }

    /** onResourceReady. */
    public abstract void b(Object resource);

    /** onLoadCleared. */
    public abstract void g(Drawable placeholder);

    @Override
    public final void onResourceReady(Object resource, Transition<? super Object> transition) {
        b(resource);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        g(placeholder);
    }
}
