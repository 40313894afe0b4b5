/*
 * Stand-in for the Facebook core SDK's UserSettingsManager (not served), under the shrunk name the
 * app code uses: b() tells whether automatic app-event logging is on. It is off unless set.
 */
package com.facebook;

public final class t0_2 {
    public static boolean autoLogAppEventsEnabled;

    private t0_2() {
    }

    public static boolean b() {
        return autoLogAppEventsEnabled;
    }
}
