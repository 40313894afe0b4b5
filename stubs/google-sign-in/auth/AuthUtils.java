/*
 * Stand-in for play-services-auth's sign-in helper holder (not served), under the renamed name the
 * code uses: state = the sign-in logger (state.AuthState), shared with k7.k_2.
 */
package auth;

import state.AuthState;

public final class AuthUtils {
    public static final AuthState state = new AuthState("GoogleSignIn");
}
