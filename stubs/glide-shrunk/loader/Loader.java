/*
 * Stands in for Glide's ModelLoader under the shrunk name loader.Loader (Glide is served; this
 * extends the real interface): a loader of content Uris.
 */
package loader;

import android.net.Uri;

import com.bumptech.glide.load.model.ModelLoader;

public interface Loader extends ModelLoader<Uri, Object> {
}
