/*
 * Stand-in for play-services-auth's sign-in intent helper (not served), under the shrunk name the
 * code uses: a = the sign-in logger, a(Context, GoogleSignInOptions) = the intent that opens the
 * sign-in screen (SignInHubActivity) for these options, carried in the "config" extra.
 */
package k7;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import auth.AuthUtils;
import state.AuthState;

public final class k_2 {
    public static final AuthState a = AuthUtils.state;

    public static Intent a(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setClass(context, SignInHubActivity.class);
        intent.putExtra("config", options);
        return intent;
    }
}
