/*
 * Stand-in for firebase-auth's FirebaseAuth (not served), with the shrunk member names the code
 * uses: f = the signed-in user (null when signed out), c(AuthCredential) = signInWithCredential,
 * b / c / d = listener lists that the recovered notify code walks (nothing here adds to them).
 *
 * There is no Firebase back end, so the account comes from a setting, the same one the Google
 * sign-in stand-in reads: the Java system property "diary.google.account" (the account's email),
 * with the optional "diary.google.name" (display name, default: the email) and
 * "diary.google.photo" (profile photo URL). c() signs that account in; with the property unset or
 * empty the returned task fails. The signed-in user lives in memory for the process.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import account.AuthCredential;
import account.UserInfo;
import user.GoogleUserInfo;
import user.UserProfile;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    public UserInfo f;
    public final List<Object> b = new CopyOnWriteArrayList<>();
    public final List<Object> c = new CopyOnWriteArrayList<>();
    public final List<Object> d = new CopyOnWriteArrayList<>();

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Signs in with a Google credential; the task's result is the signed-in user. */
    public Task<UserInfo> c(AuthCredential credential) {
        String email = System.getProperty("diary.google.account");
        if (credential == null || email == null || email.isEmpty()) {
            return Tasks.forException(new IllegalStateException("No Google account to sign in (system property diary.google.account is not set)"));
        }
        String name = System.getProperty("diary.google.name");
        UserProfile profile = new UserProfile(name != null && !name.isEmpty() ? name : email,
                System.getProperty("diary.google.photo"));
        GoogleUserInfo user = new GoogleUserInfo(profile);
        synchronized (this) {
            f = user;
        }
        return Tasks.forResult((UserInfo) user);
    }
}
