/*
 * Stand-in for play-services-auth's SignInHubActivity (not served): the screen a sign-in intent
 * (k7.k_2) opens. There is no Google account picker here; the account comes from a setting, the
 * Java system property "diary.google.account" (the account's email), with the optional
 * "diary.google.name" (display name) and "diary.google.photo" (photo URL). The same properties feed
 * the FirebaseAuth stand-in.
 *
 * With the property set, the account is signed in: it is kept in signin.SignInStore (with the
 * options from the intent's "config" extra, its scopes granted) and returned as RESULT_OK with the
 * extras "googleSignInAccount" and "googleSignInStatus" (success). No ID token or server auth code
 * is issued (there is no Google back end). Unset or empty: RESULT_CANCELED with a canceled status.
 * Needs a manifest entry: <activity android:name="com.google.android.gms.auth.api.signin.internal.SignInHubActivity" android:exported="false" />
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;
import java.util.Set;

import signin.SignInStore;

public class SignInHubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInOptions options = getIntent().getParcelableExtra("config");
        String email = System.getProperty("diary.google.account");
        Intent data = new Intent();
        if (email == null || email.isEmpty()) {
            data.putExtra("googleSignInStatus", Status.RESULT_CANCELED);
            setResult(RESULT_CANCELED, data);
        } else {
            String name = System.getProperty("diary.google.name");
            String photo = System.getProperty("diary.google.photo");
            Set<Scope> grantedScopes = new HashSet<>();
            if (options != null) {
                grantedScopes.addAll(options.getScopes());
            }
            // The served class's public factory: (id, idToken, email, displayName, givenName,
            // familyName, photoUrl, expirationTimeSecs, obfuscatedIdentifier, grantedScopes).
            GoogleSignInAccount account = GoogleSignInAccount.zaa(null, null, email,
                    name != null && !name.isEmpty() ? name : null, null, null,
                    photo != null && !photo.isEmpty() ? Uri.parse(photo) : null,
                    System.currentTimeMillis() / 1000 + 3600, email, grantedScopes);
            SignInStore.getInstance(this).save(account, options);
            data.putExtra("googleSignInAccount", account);
            data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
