package i;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * ViewModelProvider under its shrunk name: n(class, key) is get(key, class).
 */
public final class c_2 extends ViewModelProvider {
    public c_2(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        super(owner, factory);
    }

    public final ViewModel n(Class modelClass, String key) {
        return get(key, modelClass);
    }
}
