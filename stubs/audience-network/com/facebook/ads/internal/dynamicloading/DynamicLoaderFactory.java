// Stands in for Facebook's Audience Network SDK (com.facebook.ads), which is not served.
// Written from the app's calls only; no network.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

/** Hands out the SDK's loader. The stand-in's parts are all built in, so one loader serves every context. */
public final class DynamicLoaderFactory {
    private static final DynamicLoader LOADER = new DynamicLoader();

    private DynamicLoaderFactory() {
    }

    public static DynamicLoader makeLoader(Context context) {
        return LOADER;
    }
}
