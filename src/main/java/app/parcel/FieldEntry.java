package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import parcelwriter.ParcelWriter;

public final class FieldEntry extends AbstractSafeParcelable {
  public static final Parcelable.Creator<FieldEntry> CREATOR = new EntryCreator(0);
  public final int version;
  public final String key;
  public final Record value;

  /**
   * Version defaults to 1 here; the three-argument constructor keeps whatever version it is given.
   */
  public FieldEntry(Record record, String key) {
    this.version = 1;
    this.key = key;
    this.value = record;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Writes version, key and record as fields 1, 2 and 3 inside one object header.
    int header = ParcelWriter.beginObjectHeader(20293, parcel);
    ParcelWriter.writeInt(parcel, 1, this.version);
    ParcelWriter.writeString(parcel, 2, this.key, false);
    ParcelWriter.writeParcelable(parcel, 3, this.value, flags, false);
    ParcelWriter.finishObjectHeader(header, parcel);
  }

  public FieldEntry(Record record, String key, int version) {
    this.version = version;
    this.key = key;
    this.value = record;
  }
}
