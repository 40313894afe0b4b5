/*
 * Stands in for the field entry of play-services-basement's field-mapping dictionary under the name
 * app.parcel.Record, as app/parcel uses it: nine values read by RecordCreator (fields 1 to 9, in the
 * order of its constructor) and written back the same way, plus owner, the dictionary (FormData)
 * that holds it.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import attachments.Attachment;

public final class Record extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Record> CREATOR = new RecordCreator();
    public final int firstInt;
    public final int secondInt;
    public final boolean firstFlag;
    public final int thirdInt;
    public final boolean secondFlag;
    public final String firstString;
    public final int fourthInt;
    public final String secondString;
    public final Attachment attachment;
    public FormData owner;

    public Record(int firstInt, int secondInt, boolean firstFlag, int thirdInt, boolean secondFlag, String firstString, int fourthInt, String secondString, Attachment attachment) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.firstFlag = firstFlag;
        this.thirdInt = thirdInt;
        this.secondFlag = secondFlag;
        this.firstString = firstString;
        this.fourthInt = fourthInt;
        this.secondString = secondString;
        this.attachment = attachment;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.firstInt);
        SafeParcelWriter.writeInt(parcel, 2, this.secondInt);
        SafeParcelWriter.writeBoolean(parcel, 3, this.firstFlag);
        SafeParcelWriter.writeInt(parcel, 4, this.thirdInt);
        SafeParcelWriter.writeBoolean(parcel, 5, this.secondFlag);
        SafeParcelWriter.writeString(parcel, 6, this.firstString, false);
        SafeParcelWriter.writeInt(parcel, 7, this.fourthInt);
        SafeParcelWriter.writeString(parcel, 8, this.secondString, false);
        SafeParcelWriter.writeParcelable(parcel, 9, this.attachment, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public String toString() {
        // This prints only the values, in a fixed order and without their names, unlike the
        // library's field, whose toString labels each value by name.
        return "Record{" + this.firstString + ", " + this.secondString + ", " + this.firstInt + "/" + this.secondInt
                + "/" + this.thirdInt + "/" + this.fourthInt + ", " + this.firstFlag + "/" + this.secondFlag + "}";
    }
}
