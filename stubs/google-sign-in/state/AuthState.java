/*
 * Stand-in for play-services-auth's sign-in logger (not served), under the renamed name the code
 * uses: a(message, args) writes a debug line under the tag when that tag's debug logging is on.
 */
package state;

import android.util.Log;

public final class AuthState {
    public final String tag;

    public AuthState(String tag) {
        this.tag = tag;
    }

    public void a(String message, Object... args) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, args.length == 0 ? message : String.format(message, args));
        }
    }
}
