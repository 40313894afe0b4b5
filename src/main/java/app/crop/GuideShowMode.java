package app.crop;

/**
 * When CropImageView shows its guide lines or its handles: always, or only while the frame is
 * being touched.
 */
public enum GuideShowMode {
    SHOW_ALWAYS,
    SHOW_ON_TOUCH
}
