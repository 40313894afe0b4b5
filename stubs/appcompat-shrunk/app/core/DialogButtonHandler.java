/*
 * Stand-in for appcompat's AlertController.ButtonHandler (package-private in the served library),
 * for the copy of AlertController kept in app.core: a message whose what is a button (-1, -2, -3)
 * calls the button's listener, and what 1 dismisses the dialog.
 */
package app.core;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class DialogButtonHandler extends Handler {
    private final WeakReference<DialogInterface> dialog;

    public DialogButtonHandler(DialogInterface dialog) {
        super(Looper.getMainLooper());
        this.dialog = new WeakReference<>(dialog);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case DialogInterface.BUTTON_NEUTRAL:
            case DialogInterface.BUTTON_NEGATIVE:
            case DialogInterface.BUTTON_POSITIVE:
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialog.get(), msg.what);
                break;
            case 1:
                ((DialogInterface) msg.obj).dismiss();
                break;
        }
    }
}
