/*
 * Stand-in for FirebaseCrashlytics (firebase-crashlytics is not served), under the renamed name
 * MyApplication uses. FirebaseApp registers one instance as a component. init() starts crash
 * capture: it installs, once per process, an uncaught-exception handler that writes the crash to
 * the log and then hands it to the handler that was installed before. Nothing is sent anywhere.
 */
package crashlytics;

import android.util.Log;

public final class CrashlyticsComponent {
    private static boolean handlerInstalled;

    public void init() {
        synchronized (CrashlyticsComponent.class) {
            if (handlerInstalled) {
                return;
            }
            handlerInstalled = true;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Log.e("FirebaseCrashlytics", "Uncaught exception in thread " + thread.getName(), throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
