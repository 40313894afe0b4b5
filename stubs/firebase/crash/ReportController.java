/*
 * Stand-in for Firebase Crashlytics' controller (firebase-crashlytics is not served), as the start-up
 * step that sends cached reports uses it: markStarted notes that sending began, reporter sends the
 * cached reports under the current settings, sendCompleted is completed when that is done. There is
 * no Crashlytics server here, so the reports stay where they are.
 */
package crash;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class ReportController {
    public final Reporter reporter = new Reporter();
    public final SettingsState settingsState = new SettingsState();
    public final TaskCompletionSource<Void> sendCompleted = new TaskCompletionSource<>();
    public boolean started;

    public static void markStarted(ReportController controller) {
        controller.started = true;
    }

    public static final class Reporter {
        public int sends;

        public void sendReports(Object settings, Executor executor) {
            sends++;
        }
    }

    public static final class SettingsState {
        public Object current;
    }
}
