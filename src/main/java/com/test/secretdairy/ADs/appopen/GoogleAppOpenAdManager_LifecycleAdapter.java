/*
 * Relays a lifecycle ON_START event to the app-open ad manager's onStart, at most once per call
 * log. Events that arrive through the catch-all path are ignored, and so is every event other than
 * ON_START.
 */
package com.test.secretdairy.ADs.appopen;

import androidx.lifecycle.Lifecycle.Event;

import ads2.AppOpenAdManager;

import lifecyclelog.LifecycleCallLog;

import java.util.HashMap;

public class GoogleAppOpenAdManager_LifecycleAdapter {
    public final AppOpenAdManager adManager;

    public GoogleAppOpenAdManager_LifecycleAdapter(AppOpenAdManager appOpenAdManager) {
        this.adManager = appOpenAdManager;
    }

    // Forwards ON_START to the ad manager, using the call log to avoid calling it twice for the same event.
    public final void onStateChanged(Event event, boolean onAny, LifecycleCallLog callLog) {
        boolean hasCallLog = callLog != null;
        if (onAny) {
            return;
        }
        if (event == Event.ON_START) {
            if (hasCallLog) {
                callLog.getClass();
                HashMap hashMap = callLog.calledMethods;
                Integer num = (Integer) hashMap.get("onStart");
                int intValue = num != null ? num.intValue() : 0;
                // Bit 1 of the "onStart" entry records that this call log has already delivered
                // onStart. The first pass sets it, so a second pass with the same log returns
                // early. With no log, onStart is called every time.
                boolean alreadyCalled = (intValue & 1) != 0;
                hashMap.put("onStart", Integer.valueOf(intValue | 1));
                if (alreadyCalled) {
                    return;
                }
            }
            this.adManager.onStart();
        }
    }
}
