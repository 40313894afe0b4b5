/*
 * Stand-in for firebase-auth's internal user implementation (not served), under the renamed name the
 * code uses: a user signed in with Google, with its profile.
 */
package user;

import account.UserInfo;

public final class GoogleUserInfo extends UserInfo {
    public final UserProfile profile;

    public GoogleUserInfo(UserProfile profile) {
        this.profile = profile;
    }
}
