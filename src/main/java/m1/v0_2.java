package m1;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.s0_2;

/**
 * A ViewModelProvider.Factory under its shrunk name; kind 1 makes the saved-state handles view
 * model (s0_2).
 */
public final class v0_2 implements ViewModelProvider.Factory {
    public final int kind;

    public v0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (kind == 1) {
            return modelClass.cast(new s0_2());
        }
        throw new IllegalArgumentException("No view model of kind " + kind);
    }
}
