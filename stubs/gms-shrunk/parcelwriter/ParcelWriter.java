/*
 * Stands in for play-services-basement's SafeParcelWriter under the name parcelwriter.ParcelWriter
 * (basement is served; this forwards to it). The shrunk beginObjectHeader also takes the header
 * id, which SafeParcelWriter writes itself; writeList writes a list of safe-parcelable objects.
 */
package parcelwriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static int beginObjectHeader(int headerId, Parcel parcel) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void finishObjectHeader(int start, Parcel parcel) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }

    @SuppressWarnings("unchecked")
    public static void writeList(Parcel parcel, int id, List list, boolean writeNull) {
        SafeParcelWriter.writeTypedList(parcel, id, (List<Parcelable>) list, writeNull);
    }
}
