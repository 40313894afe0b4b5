package d;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.r0_2;

/**
 * SavedStateHandleAttacher under its shrunk name: on the owner's ON_CREATE it stops observing and
 * lets the provider take back the restored handle state.
 */
public final class i_2 implements LifecycleEventObserver {
    public final r0_2 provider;

    public i_2(r0_2 provider) {
        this.provider = provider;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_CREATE) {
            throw new IllegalStateException("Next event must be ON_CREATE, it was " + event);
        }
        source.getLifecycle().removeObserver(this);
        provider.c();
    }
}
