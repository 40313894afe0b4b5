/*
 * Serves as the Parcelable creator for two model classes: type 0 builds MediaAlbum objects and
 * arrays, and any other type builds MediaBackup ones. MediaAlbum uses type 0 and MediaBackup uses
 * type 1.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemParcelCreator implements Parcelable.Creator {

    public final int type;

    public ItemParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:
                return new MediaAlbum(parcel);
            default:
                return new MediaBackup(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new MediaAlbum[size];
            default:
                return new MediaBackup[size];
        }
    }
}
