/*
 * Relays authentication outcomes into LiveData holders of a BiometricViewModel that is held only
 * weakly, so this callback does not keep the view model reachable. Each callback first checks that
 * the model still exists and is attached, and creates its holder on first use. Values go through
 * setLiveValue, so delivery works from any thread.
 */
package app.lock;

import java.lang.ref.WeakReference;

public final class BiometricCallback extends AuthCallback {

    public final WeakReference<BiometricViewModel> ref;

    public BiometricCallback(BiometricViewModel vm) {
        this.ref = new WeakReference<>(vm);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errorMsg) {
        BiometricViewModel viewModel = this.ref.get();
        // A cancelled session reports no error, while success and result below ignore the
        // cancelled flag.
        if (viewModel != null && !viewModel.cancelled && viewModel.attached) {
            viewModel.postError(new AuthError(errorCode, errorMsg));
        }
    }

    @Override
    public void onAuthenticationSucceeded() {
        BiometricViewModel viewModel = this.ref.get();
        if (viewModel != null && viewModel.attached) {
            if (viewModel.successData == null) {
                viewModel.successData = new androidx.lifecycle.MutableLiveData();
            }
            BiometricViewModel.setLiveValue(viewModel.successData, Boolean.TRUE);
        }
    }

    @Override
    public void onAuthenticationResult(AuthResult result) {
        BiometricViewModel viewModel = this.ref.get();
        if (viewModel != null && viewModel.attached) {
            // An unknown result type (-1) becomes 2 when a biometric bit is set and the device check fails
            if (result.code == -1) {
                int authenticators = viewModel.getAuthenticators();
                // Example: authenticators 15 with isDeviceSecure false gives code 2.
                // Authenticators 0 gives -1, because no bit in the 0x7fff mask is set and the
                // device check is skipped.
                int code = (((authenticators & 0x7fff) != 0) && !auth.AuthFlags.isDeviceSecure(authenticators)) ? 2 : -1;
                result = new AuthResult(result.cryptoData, code);
            }
            if (viewModel.authResultData == null) {
                viewModel.authResultData = new androidx.lifecycle.MutableLiveData();
            }
            BiometricViewModel.setLiveValue(viewModel.authResultData, result);
        }
    }
}
