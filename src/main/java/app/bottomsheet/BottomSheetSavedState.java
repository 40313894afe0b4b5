/*
 * Parcelable snapshot of a BottomSheetBehavior: its state, its peek height and three flags, either
 * copied from a live behavior at save time or read back from a Parcel. writeToParcel writes the
 * superclass state first, then five ints in the exact order the Parcel constructor reads them,
 * with each boolean as 1 or 0. The two methods must therefore change together.
 */
package app.bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.appcompat.widget.j3_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSavedState extends androidx.customview.view.AbsSavedState {
  public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new j3_2(8);
  public final boolean fitToContents;
  public final boolean hideable;
  public final int peekHeight;
  public final boolean skipCollapsed;
  public final int state;

  public BottomSheetSavedState(Parcel parcel, ClassLoader classLoader) {
    super(parcel, classLoader);
    this.state = parcel.readInt();
    this.peekHeight = parcel.readInt();
    // Any stored value other than 1 reads back as false.
    boolean flag = parcel.readInt() == 1;
    this.fitToContents = flag;
    flag = parcel.readInt() == 1;
    this.hideable = flag;
    flag = parcel.readInt() == 1;
    this.skipCollapsed = flag;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(getSuperState(), flags);
    parcel.writeInt(this.state);
    parcel.writeInt(this.peekHeight);
    parcel.writeInt(this.fitToContents ? 1 : 0);
    parcel.writeInt(this.hideable ? 1 : 0);
    parcel.writeInt(this.skipCollapsed ? 1 : 0);
  }

  /**
   * Copies the state, peek height, fit-to-contents, hideable and skip-collapsed of the behavior at
   * save time.
   */
  public BottomSheetSavedState(AbsSavedState savedState, BottomSheetBehavior bottomSheetBehavior) {
    super(savedState);
    // The state is stored as getState() returns it, so a transient value such as 2 (settling) is
    // saved as is.
    this.state = bottomSheetBehavior.getState();
    this.peekHeight = bottomSheetBehavior.getPeekHeight();
    this.fitToContents = bottomSheetBehavior.isFitToContents();
    this.hideable = bottomSheetBehavior.isHideable();
    this.skipCollapsed = bottomSheetBehavior.getSkipCollapsed();
  }
}
