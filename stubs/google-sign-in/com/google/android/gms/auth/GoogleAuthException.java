/*
 * Stand-in for play-services-auth's GoogleAuthException (not served): a token could not be had.
 * Thrown by the GoogleAuthUtil stand-in; the served GoogleAccountCredential catches it.
 */
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
