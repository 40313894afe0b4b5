/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the SDK part that registers trigger URIs and holds the event interceptor, as TaskRunner
 * opcodes 1 and 6 use it. owner is the SDK core.
 */
package app.installation;

import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.Collection;

import app.measurement.MeasurementConfig;

public final class EventManager {
    public final Object owner;
    public com.facebook.internal.z_2 interceptor;
    public boolean registeringTrigger;
    public int retryDelaySeconds = 1;
    public boolean backgroundRestricted;
    public DelayedTask retryTask;
    private final ArrayDeque<TriggerUri> pendingTriggers = new ArrayDeque<>();
    private final Logger logger = new Logger();
    private final MeasurementConfig config = new MeasurementConfig();
    private final Identity identity;

    public EventManager(Object owner, String appId) {
        this.owner = owner;
        this.identity = new Identity(appId);
    }

    public void checkThread() {
    }

    public void checkActive() {
    }

    public Logger logger() {
        return logger;
    }

    public MeasurementConfig config() {
        return config;
    }

    public Identity identity() {
        return identity;
    }

    public Collection<TriggerUri> pendingTriggers() {
        return pendingTriggers;
    }

    /**
     * Registering a trigger URI is done by the measurement service, and there is none here, so the
     * pending URIs stay queued.
     */
    public void registerNextTrigger() {
    }

    /**
     * Logs an event with its origin and parameters. There is no measurement service to send it to, so
     * it goes to the SDK's log.
     */
    public void logEvent(String origin, String name, Bundle params) {
        logger.verbose.logThreeArgs("Logging event", origin, name, params);
    }

    /** Who the app is to the measurement service. */
    public static final class Identity {
        private final String appId;

        public Identity(String appId) {
            this.appId = appId;
        }

        public String appId() {
            return appId;
        }
    }
}
