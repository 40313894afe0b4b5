/*
 * Stand-in for play-services-auth's GoogleAuthUtil (not served), as the served Drive client's
 * GoogleAccountCredential calls it: getToken hands out an access token for an account on the
 * device, clearToken drops one. The device's one Google account is the one the sign-in stand-ins
 * report (system property diary.google.account); any other account (or none set) is refused with
 * GoogleAuthException, as an unknown account is. Tokens are local ("stand-in:<account>:<scope>"),
 * good only for the local Drive server stand-in (stubs/drive-server); nothing goes over the network.
 */
package com.google.android.gms.auth;

import android.content.Context;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        String account = System.getProperty("diary.google.account");
        if (account == null || account.isEmpty() || !account.equals(accountName)) {
            throw new GoogleAuthException("BadAuthentication");
        }
        return "stand-in:" + accountName + ":" + scope;
    }

    public static void clearToken(Context context, String token) {
        // tokens are not cached here, so there is nothing to drop
    }
}
