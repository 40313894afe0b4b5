package e2;

import android.os.Bundle;

import java.util.HashMap;

/**
 * SavedStateRegistry (savedstate 1.2) as AdManager's saved-state helpers reach it: b() is the
 * provider registered for the saved-state handles, c(key, provider) registers one, a(key) hands
 * out (once) the state restored for a key.
 */
public final class e_2 {
    public static final String HANDLES_KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider";

    private final HashMap<String, c_2> providers = new HashMap<>();
    public Bundle restoredState;

    public final c_2 b() {
        return providers.get(HANDLES_KEY);
    }

    public final void c(String key, c_2 provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    public final Bundle a(String key) {
        if (restoredState == null) {
            return null;
        }
        Bundle state = restoredState.getBundle(key);
        restoredState.remove(key);
        if (restoredState.isEmpty()) {
            restoredState = null;
        }
        return state;
    }
}
