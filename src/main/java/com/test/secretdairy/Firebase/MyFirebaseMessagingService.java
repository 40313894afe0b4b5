package com.test.secretdairy.Firebase;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import ua.c_2;

import vb.q_2;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Called when the FCM registration token is created or updated.
     */
    @Override
    public final void d(String token) {

        Log.e("MyFirebaseMessagingServ", "onNewToken");
    }

    /**
     * Called when message is received.
     * Builds the message's notification from its data bundle if it has none yet.
     */
    @Override
    public final void c(q_2 incomingMessage) {
        // An existing notification is kept. One is built only when none is set and c_2.r accepts
        // the data; otherwise b stays null.
        if (incomingMessage.b == null) {
            Bundle data = incomingMessage.a;
            if (c_2.r(data)) {
                incomingMessage.b = new i4.c_2(new c_2(data));
            }
        }
    }
}
