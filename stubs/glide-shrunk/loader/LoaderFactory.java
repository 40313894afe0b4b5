/*
 * Stands in for Glide's ModelLoaderFactory under the shrunk name loader.LoaderFactory (Glide is
 * served; this extends the real interface): build forwards to createBinding, teardown has nothing to
 * release.
 */
package loader;

import android.net.Uri;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface LoaderFactory extends ModelLoaderFactory<Uri, Object> {
    ModelLoader<Uri, Object> createBinding(LoaderRegistry registry);

    @Override
    default ModelLoader<Uri, Object> build(MultiModelLoaderFactory multiFactory) {
        return createBinding(new LoaderRegistry(multiFactory));
    }

    @Override
    default void teardown() {
    }
}
