/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served), under the shrunk name the app's receiver and TaskRunner use: the SDK core as the
 * measurement app-receiver branch uses it, with its logger, its configuration and the worker that
 * runs its tasks, and its stored values, environment and event logging for the deferred deep link.
 * The check* / ensure* helpers throw when a component was not made.
 */
package app.installation;

import app.measurement.MeasurementConfig;

public class NotesListScreen {
    public final Logger logger = new Logger();
    public final MeasurementConfig config = new MeasurementConfig();
    public final TaskScheduler scheduler = new TaskScheduler();
    /** Made by whoever starts the SDK; the deferred-deep-link check reads them. */
    public PrefsStore prefs;
    public AppEnvironment environment;
    public EventManager events;

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkInitialized(Object component) {
        check(component);
    }

    public static void ensureInitialized(Object component) {
        check(component);
    }

    public static void ensureReady(Object component) {
        check(component);
    }
}
