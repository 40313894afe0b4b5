/*
 * SafeParcelable pair of a string key and a Record, tagged with a version. The two-argument
 * constructor fixes the version at 1. writeToParcel writes the version, key and record inside one
 * object header.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FieldEntry extends AbstractSafeParcelable {
  public static final Parcelable.Creator<FieldEntry> CREATOR = new EntryCreator(0);
  public final int version;
  public final String key;
  public final Record value;

  public FieldEntry(Record record, String key) {
    this.version = 1;
    this.key = key;
    this.value = record;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    // Field ids 1, 2 and 3 identify each value on reading, so they must stay stable.
    SafeParcelWriter.writeInt(parcel, 1, this.version);
    SafeParcelWriter.writeString(parcel, 2, this.key, false);
    SafeParcelWriter.writeParcelable(parcel, 3, this.value, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }

  public FieldEntry(Record record, String key, int version) {
    this.version = version;
    this.key = key;
    this.value = record;
  }
}
