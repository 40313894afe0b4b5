/*
 * Stand-in for the Facebook core SDK's instrument-report file filter (not served), under the shrunk
 * name the app code uses: kind 1 picks the crash reports ("crash_log_<seconds>.json") in the SDK's
 * instrument folder. No other kind is used.
 */
package com.facebook.internal;

import java.io.File;
import java.io.FilenameFilter;

public final class h0_2 implements FilenameFilter {
    public final int kind;

    public h0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        return kind == 1 && name.matches("crash_log_[0-9]+\\.json");
    }
}
