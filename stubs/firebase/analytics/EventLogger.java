/*
 * Stand-in for the Firebase analytics event logger (Firebase is not served): logs an event by its
 * origin, name, time and parameters.
 */
package analytics;

import common.EventPayload;

public interface EventLogger {
    void logEvent(String origin, String name, long timestampMillis, EventPayload params);
}
