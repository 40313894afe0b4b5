/*
 * Stand-in for firebase-messaging's RemoteMessage (not served), under the shrunk name
 * MyFirebaseMessagingService uses: a = the message data, b = its notification (i4.c_2), null until
 * built from the data.
 */
package vb;

import android.os.Bundle;

public final class q_2 {
    public Bundle a;
    public i4.c_2 b;

    public q_2(Bundle data) {
        this.a = data;
    }
}
