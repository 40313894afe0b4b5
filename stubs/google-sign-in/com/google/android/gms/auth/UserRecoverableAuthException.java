/*
 * Stand-in for play-services-auth's UserRecoverableAuthException (not served): a token failure the
 * user can fix through the intent it carries. The served GoogleAccountCredential catches it and
 * reads getIntent(); the GoogleAuthUtil stand-in never asks the user, so it does not throw it.
 */
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {
    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent == null ? null : new Intent(intent);
    }
}
