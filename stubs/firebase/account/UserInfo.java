/*
 * Stand-in for firebase-auth's FirebaseUser (not served), under the renamed name the code uses. The
 * only kind of user here is user.GoogleUserInfo.
 */
package account;

public abstract class UserInfo {
}
