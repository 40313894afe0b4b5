/*
 * Stand-in for the Facebook login SDK's CustomTabActivity (not served): the activity that receives
 * the browser redirect of a login in a custom tab. The app only closes it (ActionReceiver type 2).
 */
package com.facebook;

import android.app.Activity;

public class CustomTabActivity extends Activity {
}
