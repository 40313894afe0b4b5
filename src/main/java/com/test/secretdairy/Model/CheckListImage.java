/*
 * Parcelable value holding a boolean flag plus two strings, one for data and one for a margin.
 * writeToParcel and the Parcel constructor must use the same order (flag as one byte, then data,
 * then margin), or values come back in the wrong fields.
 */
package com.test.secretdairy.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckListImage implements Parcelable {
    private boolean checkList;
    private String checkListData;
    private String checkListMargin;

    /**
     * Reads in the order writeToParcel wrote; any nonzero byte becomes true, so the 1 or 0 written
     * there round-trips to the same flag.
     */
    public CheckListImage(Parcel in) {
        checkList = in.readByte() != 0;
        checkListData = in.readString();
        checkListMargin = in.readString();
    }

    /**
     * Lets Android rebuild instances and arrays from a Parcel; MediaItem uses it to read its
     * checklist with createTypedArrayList.
     */
    public static final Creator<CheckListImage> CREATOR = new Creator<CheckListImage>() {
        @Override
        public CheckListImage createFromParcel(Parcel in) {
            return new CheckListImage(in);
        }

        @Override
        public CheckListImage[] newArray(int size) {
            return new CheckListImage[size];
        }
    };

    /**
     * Leaves the flag false and both strings null until setters are called.
     */
    public CheckListImage() {
    }

    // Constructor with parameters
    public CheckListImage(boolean checkList, String checkListData, String checkListMargin) {
        this.checkList = checkList;
        this.checkListData = checkListData;
        this.checkListMargin = checkListMargin;
    }

    // Getters and Setters
    public boolean getCheckList() {
        return checkList;
    }

    public void setCheckList(boolean checkList) {
        this.checkList = checkList;
    }

    public String getCheckListData() {
        return checkListData;
    }

    public void setCheckListData(String checkListData) {
        this.checkListData = checkListData;
    }

    public String getCheckListMargin() {
        return checkListMargin;
    }

    public void setCheckListMargin(String checkListMargin) {
        this.checkListMargin = checkListMargin;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no plain boolean write here, so the flag goes out as a single byte of 1 or 0.
        dest.writeByte((byte) (checkList ? 1 : 0));
        dest.writeString(checkListData);
        dest.writeString(checkListMargin);
    }
}
