/*
 * Stands in for androidx.customview's AbsSavedState under the name savedstate.SavedStateBase
 * (customview is served; this is a thin subclass of the real class). superState is the wrapped
 * parent state, as getSuperState() gives it.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public abstract class SavedStateBase extends AbsSavedState {
    public final Parcelable superState;

    protected SavedStateBase(Parcelable superState) {
        super(superState);
        this.superState = getSuperState();
    }

    protected SavedStateBase(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.superState = getSuperState();
    }
}
