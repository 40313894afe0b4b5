/*
 * Stands in for a shrunk Parcelable creator of the libraries, androidx.appcompat.widget.j3_2, one
 * class for several saved-state types picked by kind. The only kind the code uses is 8, the bottom
 * sheet's saved state (app.bottomsheet.BottomSheetSavedState).
 */
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.bottomsheet.BottomSheetSavedState;

@SuppressWarnings("rawtypes")
public final class j3_2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public j3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        if (kind == 8) {
            return new BottomSheetSavedState(source, loader);
        }
        throw new IllegalStateException("no saved state of kind " + kind);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 8) {
            return new BottomSheetSavedState[size];
        }
        throw new IllegalStateException("no saved state of kind " + kind);
    }
}
