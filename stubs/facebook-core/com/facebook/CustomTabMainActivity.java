/*
 * Stand-in for the Facebook login SDK's CustomTabMainActivity (not served): the activity that opens
 * the login page in a custom tab. p is the action that brings the running one back to the front
 * with a new redirect, f the extra holding that redirect URL (both used by ActionReceiver type 3).
 */
package com.facebook;

import android.app.Activity;

public class CustomTabMainActivity extends Activity {
    public static final String p = CustomTabMainActivity.class.getSimpleName() + ".action_refresh";
    public static final String f = CustomTabMainActivity.class.getSimpleName() + ".extra_url";
}
