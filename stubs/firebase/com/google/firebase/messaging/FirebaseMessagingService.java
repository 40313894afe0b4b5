/*
 * Stand-in for firebase-messaging's FirebaseMessagingService (not served). The callbacks carry the
 * shrunk names the app's override uses: d(String) = onNewToken, c(vb.q_2) = onMessageReceived.
 * Nothing connects to FCM; a message reaches the service as an intent, the way the platform
 * delivers one:
 *   action "com.google.firebase.MESSAGING_EVENT", the message data as extras -> c(new q_2(extras))
 *   action "com.google.firebase.messaging.NEW_TOKEN", extra "token"         -> d(token)
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import vb.q_2;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    /** A new registration token. */
    public void d(String token) {
    }

    /** A message arrived. */
    public void c(q_2 message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_NEW_TOKEN.equals(action)) {
                d(intent.getStringExtra("token"));
            } else if (ACTION_MESSAGING_EVENT.equals(action)) {
                Bundle extras = intent.getExtras();
                c(new q_2(extras != null ? extras : new Bundle()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
