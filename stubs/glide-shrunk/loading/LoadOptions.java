/*
 * Stands in for Glide's Options under the name loading.LoadOptions (Glide is served; its Options
 * is final, so this holds one): the options of one load.
 */
package loading;

import com.bumptech.glide.load.Options;

public final class LoadOptions {
    public final Options options;

    public LoadOptions(Options options) {
        this.options = options;
    }
}
