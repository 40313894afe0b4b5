/*
 * Stand-in for androidx.credentials' play-services HiddenActivity (credentials-play-services-auth
 * is not served): the invisible activity that hosts a Google sign-in or credential request. The
 * app only reads its static c, which loads the class; nothing here starts a request.
 */
package androidx.credentials.playservices;

import android.app.Activity;

public class HiddenActivity extends Activity {
    public static int c;
}
