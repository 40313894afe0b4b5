/*
 * Parcelable record for one attachment whose kind comes from the Type enum, carrying text fields,
 * an int font, a checklist list and a list of table rows. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them. noteId and photo_selection are never written, so
 * after a round trip through a Parcel they are back to null and false. type is sent as its enum
 * name and restored with Type.valueOf.
 */
package com.test.secretdairy.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MediaItem implements Parcelable {
        /**
         * Parceled by name(), so renaming a constant breaks reading values written under the old
         * name; reordering constants does not.
         */
        public enum Type {
            IMAGE, AUDIO, VIDEO, DOCUMENT, LINK, DIVIDER, CHECKLIST, TABLE
        }

        private String title;
        private String path;
        private String size;
        private String date;
        private String duration;  // Duration for audio/video files
        private String link;
        private String subData;
        private String sizeType;
        private Type type;  // Use the enum Type here
        /**
         * Not part of the Parcel, so it is lost whenever an item is parceled and rebuilt.
         */
        private String noteId;
        private int font;

        /**
         * Package-private and also left out of the Parcel, so a rebuilt item always starts
         * unselected.
         */
        boolean photo_selection = false;
        /**
         * Written untyped with writeList and read back with TableRowModel's class loader.
         */
        private ArrayList<TableRowModel> tableData;
        /**
         * Written and read as a typed list through CheckListImage's own CREATOR.
         */
        private ArrayList<CheckListImage> checkList;

        // Default constructor
        public MediaItem() {
        }

        // Constructor with all arguments
        public MediaItem(String title, String path, String size, String date, String duration, String link, String subData, ArrayList<CheckListImage> checkList, ArrayList<TableRowModel> tableLayout, int font , String sizeType ,Type type) {
            // Both lists are kept as the caller's own objects, not copied; the tableLayout
            // argument goes into tableData, and noteId is not set here, so it stays null.
            this.title = title;
            this.path = path;
            this.size = size;
            this.date = date;
            this.duration = duration;
            this.link = link;
            this.subData = subData;
            this.checkList = checkList;
            this.tableData = tableLayout;
            this.font = font;
            this.sizeType = sizeType;
            this.type = type;
        }

        /**
         * Reads seven strings, then the checklist, the table rows, font, sizeType and last the
         * type name, matching writeToParcel step for step.
         */
        public MediaItem(Parcel in) {
            title = in.readString();
            path = in.readString();
            size = in.readString();
            date = in.readString();
            duration = in.readString();
            link = in.readString();
            subData = in.readString();
            checkList = in.createTypedArrayList(CheckListImage.CREATOR); // Use createTypedArrayList for parcelable objects
            // A fresh list is always made before reading, so a null tableData on the writing side
            // comes back as an empty list rather than null.
            tableData = new ArrayList<>();
            in.readList(tableData, TableRowModel.class.getClassLoader());
            font = in.readInt();

            sizeType = in.readString();
            String typeString = in.readString();
            // A null name means the sender's type was null; a name with no matching constant makes
            // valueOf throw IllegalArgumentException.
            type = typeString != null ? Type.valueOf(typeString) : null;
        }

        /**
         * Used by Android to rebuild single items and arrays of them from a Parcel.
         */
        public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
            @Override
            public MediaItem createFromParcel(Parcel in) {
                return new MediaItem(in);
            }

            @Override
            public MediaItem[] newArray(int size) {
                return new MediaItem[size];
            }
        };

        // Getter and Setter methods
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getSubData() {
            return subData;
        }

        public void setSubData(String subData) {
            this.subData = subData;
        }

        /**
         * The checkList field is exposed under the name CheckListAllData, and the same list object
         * is returned.
         */
        public ArrayList<CheckListImage> getCheckListAllData() {
            return checkList;
        }

        public void setCheckListAllData(ArrayList<CheckListImage> checkList) {
            this.checkList = checkList;
        }


        public String getNoteId() {
            return noteId;
        }

        public void setNoteId(String noteId) {
            this.noteId = noteId;
        }

        public int getFont() {
            return font;
        }

        public void setFont(int font) {
            this.font = font;
        }

        public String getSizeType() {
            return sizeType;
        }

        public void setSizeType(String sizeType) {
            this.sizeType = sizeType;
        }


        /**
         * The tableData field is exposed under the name TableLayout.
         */
        public ArrayList<TableRowModel> getTableLayout() {
                return tableData;
            }
            public void setTableLayout(ArrayList<TableRowModel> tableLayout) {
                this.tableData = tableLayout;
            }
        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }


        public boolean isPhoto_selection() {
            return photo_selection;
        }

        public void setPhoto_selection(boolean photo_selection) {
            this.photo_selection = photo_selection;
        }

        @Override
        public int describeContents() {
            // Returns 0 because nothing here writes a file descriptor.
            return 0;
        }

        /**
         * Any change to this order must be mirrored in the Parcel constructor; noteId and
         * photo_selection are left out.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(path);
            dest.writeString(size);
            dest.writeString(date);
            dest.writeString(duration);
            dest.writeString(link);
            dest.writeString(subData);
            // A null checklist is written as a marker and comes back as null, not as an empty
            // list.
            dest.writeTypedList(checkList); // Use writeTypedList for parcelable objects
            // Each row must be a type Parcel.writeList can store, or writing throws at run time.
            dest.writeList(tableData);
            dest.writeInt(font);
            dest.writeString(sizeType);
            // Writes the enum's name, or null when type is unset; the reader turns that null back
            // into a null type.
            dest.writeString(type != null ? type.name() : null);
        }
}
