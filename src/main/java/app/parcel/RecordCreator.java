package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import attachments.Attachment;

public final class RecordCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String firstString = null;
    String secondString = null;
    Attachment attachment = null;
    int firstInt = 0;
    int secondInt = 0;
    boolean firstFlag = false;
    int thirdInt = 0;
    boolean secondFlag = false;
    int fourthInt = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch ((char)header) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
        case '\t': {
          attachment = (Attachment)SafeParcelReader.createParcelable(parcel, header, Attachment.CREATOR);
          break;
        }
        case '\b': {
          secondString = SafeParcelReader.createString(parcel, header);
          break;
        }
        case '\u0007': {
          fourthInt = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case '\u0006': {
          firstString = SafeParcelReader.createString(parcel, header);
          break;
        }
        case '\u0005': {
          secondFlag = SafeParcelReader.readBoolean(parcel, header);
          break;
        }
        case '\u0004': {
          thirdInt = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case '\u0003': {
          firstFlag = SafeParcelReader.readBoolean(parcel, header);
          break;
        }
        case '\u0002': {
          secondInt = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case '\u0001': {
          firstInt = SafeParcelReader.readInt(parcel, header);
        }
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new Record(firstInt, secondInt, firstFlag, thirdInt, secondFlag, firstString, fourthInt, secondString, attachment);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Record[size];
  }
}
