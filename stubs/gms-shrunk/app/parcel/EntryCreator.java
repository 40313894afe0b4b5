/*
 * Stands in for the parcel creators of play-services-basement's field-mapping dictionary under the
 * name app.parcel.EntryCreator, one class picked by kind, each reading what the matching
 * writeToParcel in app/parcel writes: 0 FieldEntry (version, key, record), 1 FormData (version,
 * groups, name), 2 FieldGroup (key, name, entries).
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
public final class EntryCreator implements Parcelable.Creator {
    public final int kind;

    /**
     * Unlike the library, which gives each dictionary type its own creator class, one class serves
     * all three here, and any kind other than 0 or 1 reads and builds as a FieldGroup (kind 2).
     */
    public EntryCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int number = 0;
        String text = null;
        Record record = null;
        ArrayList list = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    number = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    if (this.kind == 1) {
                        list = SafeParcelReader.createTypedList(parcel, header, new EntryCreator(2));
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                    break;
                case 3:
                    if (this.kind == 0) {
                        record = SafeParcelReader.createParcelable(parcel, header, Record.CREATOR);
                    } else if (this.kind == 1) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else {
                        list = SafeParcelReader.createTypedList(parcel, header, new EntryCreator(0));
                    }
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        switch (this.kind) {
            case 0:
                return new FieldEntry(record, text, number);
            case 1:
                return new FormData(text, list, number);
            default:
                return new FieldGroup(text, list, number);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new FieldEntry[size];
            case 1:
                return new FormData[size];
            default:
                return new FieldGroup[size];
        }
    }
}
