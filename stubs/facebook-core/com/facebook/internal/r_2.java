/*
 * Stand-in for the Facebook core SDK's FeatureManager (not served), under the shrunk name the app
 * code uses: a is the manager and b its table of feature to class-name prefixes, filled by the
 * caller on first use.
 */
package com.facebook.internal;

import java.util.HashMap;

public final class r_2 {
    public static final r_2 a = new r_2();
    public static final HashMap b = new HashMap();

    private r_2() {
    }
}
