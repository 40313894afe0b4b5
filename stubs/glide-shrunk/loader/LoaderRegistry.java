/*
 * Stands in for Glide's MultiModelLoaderFactory under the shrunk name loader.LoaderRegistry (Glide is
 * served; this holds the real one): the registry a loader factory may build its loader from.
 */
package loader;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class LoaderRegistry {
    public final MultiModelLoaderFactory factory;

    public LoaderRegistry(MultiModelLoaderFactory factory) {
        this.factory = factory;
    }
}
