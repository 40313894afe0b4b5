/*
 * Stand-in for play-services-auth's GoogleSignIn (not served; GoogleSignInAccount, GoogleSignInOptions
 * and Status are the served play-services-base classes). getLastSignedInAccount returns the account
 * the sign-in stand-in (SignInHubActivity) last signed in, or null; see signin.SignInStore.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import signin.SignInStore;

public final class GoogleSignIn {

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SignInStore store = SignInStore.getInstance(context);
        synchronized (store) {
            return store.signedInAccount;
        }
    }
}
