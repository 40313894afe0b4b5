package androidx.lifecycle;

import android.os.Bundle;

/**
 * SavedStateHandlesProvider (lifecycle 2.5) under its shrunk name: the provider registered for the
 * saved-state handles of a view-model store owner; c() takes back, once, the state restored for
 * them (kept in c).
 */
public final class r0_2 implements e2.c_2 {
    public final e2.e_2 registry;
    public final e1_2 viewModelStoreOwner;
    public boolean restored;
    public Bundle c;

    public r0_2(e2.e_2 registry, e1_2 viewModelStoreOwner) {
        this.registry = registry;
        this.viewModelStoreOwner = viewModelStoreOwner;
    }

    public final void c() {
        if (!restored) {
            c = registry.a(e2.e_2.HANDLES_KEY);
            restored = true;
        }
    }
}
