// Stands in for Facebook's Audience Network SDK (com.facebook.ads), which is not served.
// Written from the app's calls only; no network.
package com.facebook.ads;

/** An ad of any format. The listeners get the ad that calls back, so they can compare it with their own. */
public interface Ad {
}
