/*
 * Stands in for Glide's UriLoader.LocalUriFetcherFactory under the shrunk name loader.FetcherFactory
 * (Glide is served; this extends the real interface): build forwards to createDataFetcher, which
 * makes the fetcher for one content Uri.
 */
package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.UriLoader;

public interface FetcherFactory extends UriLoader.LocalUriFetcherFactory<Object> {
    DataFetcher createDataFetcher(Uri uri);

    @Override
    default DataFetcher<Object> build(Uri uri) {
        return createDataFetcher(uri);
    }
}
