/*
 * Stand-in for play-services-auth's GoogleSignInClient (not served), under the renamed name the code
 * uses: the options it was made with and the application context. c() tells which sign-in
 * implementation serves the client, counted from 1; the stand-in has only the plain sign-in intent
 * (k7.k_2 -> SignInHubActivity), which is 4.
 */
package signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class SignInClient {
    private final Context applicationContext;
    private final GoogleSignInOptions options;

    public SignInClient(Activity activity, GoogleSignInOptions options) {
        this.applicationContext = activity.getApplicationContext();
        this.options = options;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public GoogleSignInOptions getApiOptions() {
        return options;
    }

    public int c() {
        return 4;
    }
}
