/*
 * Stands in for Glide's UriLoader under the shrunk name loader.ContentUriLoader (Glide is served;
 * this is a thin subclass of the real class): loads content, file and android.resource Uris through
 * the fetchers its factory makes.
 */
package loader;

import com.bumptech.glide.load.model.UriLoader;

public class ContentUriLoader extends UriLoader<Object> implements Loader {
    public ContentUriLoader(UriLoader.LocalUriFetcherFactory<Object> factory) {
        super(factory);
    }
}
