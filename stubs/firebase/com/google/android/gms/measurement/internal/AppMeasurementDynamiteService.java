/*
 * Stand-in for Google Analytics for Firebase's measurement service entry point (play-services-measurement,
 * not served), as TaskRunner opcode 1 (set the event interceptor) reaches it: a is the SDK core with its
 * event manager.
 */
package com.google.android.gms.measurement.internal;

import app.installation.EventManager;

public final class AppMeasurementDynamiteService {

    public final Core a;

    public AppMeasurementDynamiteService(Core core) {
        this.a = core;
    }

    public static final class Core {
        public final EventManager eventManager;

        public Core(EventManager eventManager) {
            this.eventManager = eventManager;
        }
    }
}
