/*
 * Named list of FieldEntry items with an int key, written as SafeParcel fields 1 to 3. The Map
 * constructor turns each key and Record pair into a FieldEntry and sets the key to 1.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class FieldGroup extends AbstractSafeParcelable {
  public static final Parcelable.Creator<FieldGroup> CREATOR = new EntryCreator(2);
  public final int key;
  public final String name;
  public final ArrayList items;

  public FieldGroup(String name, ArrayList items, int key) {
    this.key = key;
    this.name = name;
    this.items = items;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, this.key);
    SafeParcelWriter.writeString(parcel, 2, this.name, false);
    SafeParcelWriter.writeTypedList(parcel, 3, this.items, false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }

  public FieldGroup(String name, Map map) {
    this.key = 1;
    this.name = name;
    ArrayList list;
    // A null map leaves items null, and FormData's constructor rejects such a group.
    if (map == null) {
      list = null;
    } else {
      list = new ArrayList<>();
      // Entries follow the map's keySet iteration order.
      for (String entryKey : (Set<String>) map.keySet()) {
        list.add(new FieldEntry((Record) map.get(entryKey), entryKey));
      }
    }
    this.items = list;
  }
}
