// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): the SDK's full-screen ad
// activity. The app only tests for it (instanceof). The stand-in shows full-screen ads in a dialog, so
// nothing starts this activity.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
