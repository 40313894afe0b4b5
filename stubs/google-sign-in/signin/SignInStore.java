/*
 * Stand-in for play-services-auth's in-process sign-in store (not served), under the renamed name
 * the code uses: the account signed in last (signedInAccount, null when none) and its options.
 * SignInHubActivity saves into it; GoogleSignIn.getLastSignedInAccount and the restore task read
 * it under the store's lock. It lives in memory for the process.
 */
package signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInStore {
    private static SignInStore instance;

    public GoogleSignInAccount signedInAccount;
    public GoogleSignInOptions signInOptions;

    public static synchronized SignInStore getInstance(Context context) {
        if (instance == null) {
            instance = new SignInStore();
        }
        return instance;
    }

    public synchronized void save(GoogleSignInAccount account, GoogleSignInOptions options) {
        signedInAccount = account;
        signInOptions = options;
    }
}
