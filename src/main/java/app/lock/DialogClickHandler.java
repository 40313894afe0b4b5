/*
 * A single dialog click listener that dispatches on kind. Kinds 0 and 1 report a negative-button
 * press to a BiometricViewModel, and kind 2 stores the clicked index in an AtomicInteger. Kind 3
 * calls proceed, kind 4 opens a fixed help Uri through the app launcher, and any other value
 * passes the activity and its package name to ActivityUtils.openAppSettings.
 */
package app.lock;

import helpers.ActivityUtils;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final Object target;
    public final int kind;

    /**
     * target must have the type that the chosen kind casts it to, or onClick throws
     * ClassCastException.
     */
    public DialogClickHandler(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    /**
     * The weak reference keeps the dialog from retaining the view model. Once the model is
     * collected, the click is ignored.
     */
    public DialogClickHandler(BiometricViewModel viewModel) {
        this.kind = 0;
        this.target = new WeakReference<>(viewModel);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        switch (kind) {
            case 0:
                BiometricViewModel viewModel = (BiometricViewModel) ((WeakReference) this.target).get();
                if (viewModel != null) {
                    viewModel.postNegativeButton(true);
                    return;
                }
                return;
            case 1:
                ((SettingsHolder) this.target).biometricViewModel.postNegativeButton(true);
                return;
            case 2:
                ((AtomicInteger) this.target).set(which);
                return;
            case 3:
                ((ads.ActionCallback) this.target).proceed();
                return;
            case 4:
                core.AppHost.host.launcher.open(((ads.ContextHolder) this.target).context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
            default:
                ActivityUtils.openAppSettings((Activity) this.target, ((Activity) this.target).getPackageName());
                return;
        }
    }
}
