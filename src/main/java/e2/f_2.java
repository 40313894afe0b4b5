package e2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.u_2;

/**
 * SavedStateRegistryOwner under its shrunk name: g() is its saved-state registry.
 */
public interface f_2 extends LifecycleOwner {
    e_2 g();

    @Override
    u_2 getLifecycle();
}
