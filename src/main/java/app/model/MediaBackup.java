/*
 * Holds a backup entry as a Parcelable with a lock flag, a MediaItem list, a name, a label and a
 * timestamp, and is recreated through ItemParcelCreator with type 1.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.test.secretdairy.Model.MediaItem;

import java.util.ArrayList;

public final class MediaBackup implements Parcelable {

    public boolean locked;
    public ArrayList items = new ArrayList();
    public String name;
    public String label;
    public long timestamp;

    public static final Parcelable.Creator<MediaBackup> CREATOR = new ItemParcelCreator(1);

    public MediaBackup() {

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // locked is written as byte 1 or 0 and read back as true for any nonzero byte. The field
        // order (locked, items, name, label, timestamp) must match the Parcel constructor.
        parcel.writeByte(locked ? (byte) 1 : 0);
        parcel.writeTypedList(items);
        parcel.writeString(name);
        parcel.writeString(label);
        parcel.writeLong(timestamp);
    }

    public MediaBackup(Parcel parcel) {
        locked = parcel.readByte() != 0;
        items = parcel.createTypedArrayList(MediaItem.CREATOR);
        name = parcel.readString();
        label = parcel.readString();
        timestamp = parcel.readLong();
    }


}
