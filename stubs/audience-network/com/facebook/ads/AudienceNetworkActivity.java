// Stands in for Facebook's Audience Network SDK (com.facebook.ads), which is not served.
// Written from the app's calls only; no network.
package com.facebook.ads;

import android.app.Activity;

/**
 * The SDK's full-screen ad activity. The app only tests for it (an app-open ad is not shown over it).
 * The stand-in shows its interstitial in a dialog, so nothing starts this activity.
 */
public class AudienceNetworkActivity extends Activity {
}
