/*
 * Stands in for Glide's CustomTarget under the shrunk name target.ImageTarget (Glide is served; this
 * is a thin subclass of the real class at the original size): onResourceReady forwards to
 * onImageReady, onLoadCleared to onCleared. The constructor's int is the shrunk class's kind.
 */
package target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ImageTarget extends CustomTarget<Object> {
    public ImageTarget(int kind) {
        super();
    }

    public abstract void onImageReady(Object resource);

    public abstract void onCleared(Drawable placeholder);

    @Override
    public final void onResourceReady(Object resource, Transition<? super Object> transition) {
        onImageReady(resource);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        onCleared(placeholder);
    }
}
