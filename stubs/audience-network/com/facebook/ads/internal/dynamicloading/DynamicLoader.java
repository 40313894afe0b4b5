// Stands in for Facebook's Audience Network SDK (com.facebook.ads), which is not served.
// Written from the app's calls only; no network.
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.internal.api.MediaViewApi;

/** Makes the objects that do the work behind the SDK's public views. */
public class DynamicLoader {
    public MediaViewApi createMediaViewApi() {
        return new MediaViewApi();
    }
}
