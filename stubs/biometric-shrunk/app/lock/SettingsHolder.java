/*
 * Stand-in for androidx.biometric's FingerprintDialogFragment under the shrunk name the app's dialog
 * listener uses: the dialog's link to the shared BiometricViewModel, told when its negative button
 * is pressed. As a dialog fragment it has its context; dialogModel holds the fingerprint dialog's state
 * and help message, which DispatchRunnable type 5 resets to "touch the sensor".
 */
package app.lock;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

public class SettingsHolder extends DialogFragment {
    public BiometricViewModel biometricViewModel;
    public final DialogModel dialogModel = new DialogModel();

    /** The fingerprint dialog's state and help message. */
    public static final class DialogModel {
        public final MutableLiveData<Integer> state = new MutableLiveData<>();
        public final MutableLiveData<CharSequence> message = new MutableLiveData<>();

        public void setState(int value) {
            state.setValue(value);
        }

        public void setMessage(CharSequence value) {
            message.setValue(value);
        }
    }
}
