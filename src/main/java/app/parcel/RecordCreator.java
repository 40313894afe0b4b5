package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import attachments.Attachment;

import parcelreader.ParcelUtil;

public final class RecordCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelUtil.validateObjectHeader(parcel);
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
          ParcelUtil.skipUnknownField(header, parcel);
          break;
        }
        case '\t': {
          attachment = (Attachment)ParcelUtil.readParcelable(parcel, header, Attachment.CREATOR);
          break;
        }
        case '\b': {
          secondString = ParcelUtil.readString(header, parcel);
          break;
        }
        case '\u0007': {
          fourthInt = ParcelUtil.readInt(header, parcel);
          break;
        }
        case '\u0006': {
          firstString = ParcelUtil.readString(header, parcel);
          break;
        }
        case '\u0005': {
          secondFlag = ParcelUtil.readBoolean(header, parcel);
          break;
        }
        case '\u0004': {
          thirdInt = ParcelUtil.readInt(header, parcel);
          break;
        }
        case '\u0003': {
          firstFlag = ParcelUtil.readBoolean(header, parcel);
          break;
        }
        case '\u0002': {
          secondInt = ParcelUtil.readInt(header, parcel);
          break;
        }
        case '\u0001': {
          firstInt = ParcelUtil.readInt(header, parcel);
        }
      }
    }
    ParcelUtil.checkHeaderEnd(end, parcel);
    return new Record(firstInt, secondInt, firstFlag, thirdInt, secondFlag, firstString, fourthInt, secondString, attachment);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Record[size];
  }
}
