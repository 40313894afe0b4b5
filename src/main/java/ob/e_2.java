package ob;

import android.os.Bundle;

import androidx.lifecycle.p0_2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * SavedStateHandle's factory under its shrunk name: j(restored, defaults) builds a handle from the
 * restored state ("keys"/"values" lists) or, when there is none, from the default arguments.
 */
public final class e_2 {
    private e_2() {
    }

    public static p0_2 j(Bundle restoredState, Bundle defaultState) {
        if (restoredState == null) {
            if (defaultState == null) {
                return new p0_2();
            }
            HashMap<String, Object> state = new HashMap<>();
            for (String key : defaultState.keySet()) {
                state.put(key, defaultState.get(key));
            }
            return new p0_2(state);
        }
        ArrayList keys = restoredState.getParcelableArrayList("keys");
        ArrayList values = restoredState.getParcelableArrayList("values");
        if (keys == null || values == null || keys.size() != values.size()) {
            throw new IllegalStateException("Invalid bundle passed as restored state");
        }
        HashMap<String, Object> state = new HashMap<>();
        for (int i = 0; i < keys.size(); i++) {
            state.put((String) keys.get(i), values.get(i));
        }
        return new p0_2(state);
    }
}
