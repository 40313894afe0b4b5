package app.crop;

/**
 * Shape of CropImageView's frame: FREE lets each side move on its own, RATIO_9_16 keeps the frame
 * at width:height 9:16 (a portrait page background).
 */
public enum CropMode {
    FREE(0, 0),
    RATIO_9_16(9, 16);

    public final int ratioX;
    public final int ratioY;

    CropMode(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }
}
