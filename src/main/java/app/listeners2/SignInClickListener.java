/*
 * Handles the buttons of a sign-in dialog on the backup screen. Type 2 builds a sign-in intent
 * from the activity's googleSignInClient and its GoogleSignInOptions, starts it for a result with
 * request code 100, and closes the dialog. Any other type only closes the dialog.
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.test.secretdairy.Activity.BackupRestoreActivity;

public final class SignInClickListener implements View.OnClickListener {
    public final int type;
    public final androidx.appcompat.app.AlertDialog owner;
    public final BackupRestoreActivity backupRestoreActivity;

    public SignInClickListener(BackupRestoreActivity backupRestoreActivity, androidx.appcompat.app.AlertDialog alertDialog, int i) {
        this.type = i;
        this.backupRestoreActivity = backupRestoreActivity;
        this.owner = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        androidx.appcompat.app.AppCompatDialog baseDialog = this.owner;
        switch (i) {
            case 2:
                BackupRestoreActivity backupRestoreActivity = this.backupRestoreActivity;
                signin.SignInClient signInClient = backupRestoreActivity.googleSignInClient;
                Context applicationContext = signInClient.getApplicationContext();
                // The value from c() is lowered by one to pick the intent. 3 after the shift gives
                // the intent with no action set here, 2 gives action APPAUTH_SIGN_IN, and any
                // other value gives action NO_IMPL. A raw 0 throws NullPointerException before any
                // intent is built.
                int c2 = signInClient.c();
                int i3 = c2 - 1;
                if (c2 == 0) {
                    throw null;
                }
                GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) signInClient.getApiOptions();
                Intent intent;
                if (i3 != 2) {
                    if (i3 != 3) {
                        k7.k_2.a.a("getNoImplementationSignInIntent()", new Object[0]);
                        intent = k7.k_2.a(applicationContext, googleSignInOptions);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    } else {
                        intent = k7.k_2.a(applicationContext, googleSignInOptions);
                    }
                } else {
                    k7.k_2.a.a("getFallbackSignInIntent()", new Object[0]);
                    intent = k7.k_2.a(applicationContext, googleSignInOptions);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                }
                // The dialog is dismissed only after the intent starts, so an exception while
                // building the intent leaves the dialog open.
                backupRestoreActivity.startActivityForResult(intent, 100);
                baseDialog.dismiss();
                return;
            default:
                baseDialog.dismiss();
                return;
        }
    }
}
