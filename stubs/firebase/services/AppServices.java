/*
 * Stand-in for firebase-messaging's FirebaseMessaging (not served), under the renamed name the home
 * screen uses: getInstance() = FirebaseMessaging.getInstance(), getTask() = getToken(), the task
 * of the device's push registration token. There is no FCM here: the task fails as FCM does when
 * its service cannot be reached ("SERVICE_NOT_AVAILABLE"), and nothing goes over the network.
 */
package services;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class AppServices {
    private static final AppServices INSTANCE = new AppServices();

    private AppServices() {
    }

    public static AppServices getInstance() {
        return INSTANCE;
    }

    public Task<String> getTask() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
