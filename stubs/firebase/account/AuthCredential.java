/*
 * Stand-in for firebase-auth's Google credential (GoogleAuthProvider.getCredential's result; not
 * served), under the renamed name the code uses: the Google ID token and access token, either may
 * be null.
 */
package account;

public final class AuthCredential {
    public final String idToken;
    public final String accessToken;

    public AuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
