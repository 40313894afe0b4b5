/*
 * Holds the state of one prompt session: flags, prompt configuration, cancellation signals and
 * LiveData holders. Callbacks and dialog handlers write into these holders and observers read
 * them. Writes go through setLiveValue, which uses setValue on the main thread and postValue
 * elsewhere. Each post method creates its holder on first use, so a holder stays null until
 * something is posted to it. getAuthenticators derives the effective authenticator set from
 * promptInfo and cryptoObject, and BiometricCallback uses that set to rewrite unknown results.
 */
package app.lock;

import android.os.Looper;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.Executor;

public final class BiometricViewModel extends ViewModel {

    public boolean cancelled;
    public androidx.lifecycle.MutableLiveData<Boolean> authenticatingData;
    public androidx.lifecycle.MutableLiveData<Boolean> negativeButtonData;
    public androidx.lifecycle.MutableLiveData<Boolean> confirmingData;
    public androidx.lifecycle.MutableLiveData<AuthError> errorData;
    public androidx.lifecycle.MutableLiveData<Integer> errorCodeData;
    public androidx.lifecycle.MutableLiveData<CharSequence> errorTextData;
    public androidx.lifecycle.MutableLiveData<Boolean> successData;
    public androidx.lifecycle.MutableLiveData<AuthResult> authResultData;
    public boolean inProgress;
    public boolean confirmRequired;
    public boolean confirmEnabled;
    public int retryCount;
    public boolean deviceCredentialAllowed;
    public boolean fallbackAllowed;
    public PromptInfo promptInfo;
    public CryptoData cryptoObject;
    public CharSequence negativeButtonText;
    public boolean confirmingCredential;
    public boolean delayingPrompt;
    public DialogClickHandler dialogListener;
    public android.os.CancellationSignal cancelSignal;
    public android.os.CancellationSignal retrySignal;
    public Executor executor;
    public boolean attached;
    public int pendingState;
    public tasks.UnlockTask authOptions;

    /**
     * confirmEnabled starts true, the other booleans keep Java's false default, and every LiveData
     * field starts null.
     */
    public BiometricViewModel() {
        this.confirmEnabled = true;
        this.retryCount = 0;
        this.pendingState = 0;
    }


    public final static void setLiveValue(androidx.lifecycle.MutableLiveData liveData, Object value) {
        // setValue may only be called on the main thread. postValue queues delivery to that
        // thread, so several quick posts from another thread can collapse into the last value.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    /**
     * Returns 0 when no prompt info is set. A nonzero promptInfo.authenticators is returned
     * unchanged.
     */
    public final int getAuthenticators() {
        PromptInfo promptInfo = this.promptInfo;
        int authenticators;
        if (promptInfo != null) {
            CryptoData cryptoObject = this.cryptoObject;
            authenticators = promptInfo.authenticators;
            // Zero means unset and falls back to 15 with a crypto object or 255 without, with
            // 0x8000 added if device credential is allowed. Example: no crypto object plus
            // allowDeviceCredential gives 255 | 0x8000 = 33023.
            if (authenticators == 0) {
                authenticators = cryptoObject != null ? 15 : 255;
                if (promptInfo.allowDeviceCredential) {
                    authenticators |= 0x8000;
                }
            }
        } else {
            authenticators = 0;
        }
        return authenticators;
    }

    /**
     * Prefers negativeButtonText, then promptInfo.description, mapping a null description to an
     * empty string. Returns null only when both negativeButtonText and promptInfo are null.
     */
    public final CharSequence getDescription() {
        CharSequence charSequence = this.negativeButtonText;
        if (charSequence != null) {
            return charSequence;
        }
        PromptInfo promptInfo2 = this.promptInfo;
        if (promptInfo2 != null) {
            return promptInfo2.description == null ? "" : promptInfo2.description;
        }
        return null;
    }

    public final void postError(AuthError error) {
        if (this.errorData == null) {
            this.errorData = new androidx.lifecycle.MutableLiveData();
        }
        setLiveValue(this.errorData, error);
    }

    public final void postErrorText(CharSequence charSequence) {
        if (this.errorTextData == null) {
            this.errorTextData = new androidx.lifecycle.MutableLiveData();
        }
        setLiveValue(this.errorTextData, charSequence);
    }

    public final void postErrorCode(int i) {
        if (this.errorCodeData == null) {
            this.errorCodeData = new androidx.lifecycle.MutableLiveData();
        }
        // The int is boxed to Integer before it is stored in the holder.
        setLiveValue(this.errorCodeData, i);
    }

    public final void postNegativeButton(boolean b) {
        if (this.negativeButtonData == null) {
            this.negativeButtonData = new androidx.lifecycle.MutableLiveData();
        }
        setLiveValue(this.negativeButtonData, b);
    }
}
