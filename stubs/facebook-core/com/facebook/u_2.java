/*
 * Stand-in for the Facebook core SDK's FacebookSdk (not served), under the shrunk name the app
 * code uses: a is the SDK object, a() the application context it was started with (it throws
 * while the SDK is not started), i(behavior) whether a logging behavior is on (none is, unless
 * added).
 */
package com.facebook;

import android.content.Context;

import java.util.HashSet;

public final class u_2 {
    public static final u_2 a = new u_2();
    public static final HashSet<m0_2> loggingBehaviors = new HashSet<>();
    public static Context applicationContext;

    private u_2() {
    }

    public static Context a() {
        if (applicationContext == null) {
            throw new IllegalStateException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return applicationContext;
    }

    public static boolean i(m0_2 behavior) {
        synchronized (loggingBehaviors) {
            return loggingBehaviors.contains(behavior);
        }
    }
}
