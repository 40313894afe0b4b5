/*
 * Holds an album as a Parcelable with a caption, a path and a list of MediaItem entries, and is
 * recreated through ItemParcelCreator with type 0.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.test.secretdairy.Model.MediaItem;

import java.util.ArrayList;

public final class MediaAlbum implements Parcelable {

    public String caption;
    public String path;
    public ArrayList mediaItems = new ArrayList();

    public static final Parcelable.Creator<MediaAlbum> CREATOR = new ItemParcelCreator(0);

    public MediaAlbum() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the caption, then the path, then the items; the Parcel constructor below must
        // read them in exactly this order.
        parcel.writeString(caption);
        parcel.writeString(path);
        parcel.writeTypedList(mediaItems);
    }

    public MediaAlbum(Parcel parcel) {
        caption = parcel.readString();
        path = parcel.readString();
        mediaItems = parcel.createTypedArrayList(MediaItem.CREATOR);
    }
}
