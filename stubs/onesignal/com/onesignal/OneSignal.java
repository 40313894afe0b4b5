/*
 * Stand-in for the OneSignal push SDK (4.x API; not served). initWithContext keeps the application
 * context, setAppId the OneSignal app id. There is no OneSignal back end here: the device is not
 * registered and no push arrives through this class.
 */
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public static Context appContext;
    public static String appId;

    public static void initWithContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        appContext = applicationContext != null ? applicationContext : context;
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }
}
