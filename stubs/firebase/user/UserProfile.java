/*
 * Stand-in for firebase-auth's internal user profile (not served), under the renamed name the code
 * uses: display name and photo URL; photoUri is the parsed URL, filled in lazily by the reader.
 */
package user;

import android.net.Uri;

public final class UserProfile {
    public final String displayName;
    public final String photoUrl;
    public Uri photoUri;

    public UserProfile(String displayName, String photoUrl) {
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }
}
