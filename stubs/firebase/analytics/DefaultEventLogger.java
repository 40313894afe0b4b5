/*
 * Stand-in for the Firebase analytics event logger (Firebase is not served; no analytics leave the
 * device): keeps each logged event, in order, as "origin/name@time", and writes it to the log.
 */
package analytics;

import android.util.Log;

import common.EventPayload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DefaultEventLogger implements EventLogger {
    public final List<String> loggedEvents = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void logEvent(String origin, String name, long timestampMillis, EventPayload params) {
        String entry = origin + "/" + name + "@" + timestampMillis;
        loggedEvents.add(entry);
        Log.d("EventLogger", entry + (params != null ? " " + params.params : ""));
    }
}
