/*
 * Stand-in for play-services-auth's GoogleSignInResult (not served), under the renamed name the code
 * uses: the signed-in account (null on failure) and the status.
 */
package signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class SignInResult {
    public final GoogleSignInAccount account;
    public final Status status;

    public SignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }
}
