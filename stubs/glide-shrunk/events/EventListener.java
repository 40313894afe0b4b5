/*
 * Stands in for Glide's RequestListener under the name events.EventListener (Glide is served; this
 * extends the real interface). The app's listener (NoOpListener) declares no callbacks, so both
 * answer false: not handled, and Glide goes on with its own error or image.
 */
package events;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface EventListener extends RequestListener<Object> {
    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        return false;
    }

    @Override
    default boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
