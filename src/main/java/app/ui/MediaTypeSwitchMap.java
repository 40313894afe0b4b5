/*
 * Builds, once at class load, a lookup from each MediaItem.Type ordinal to a fixed case number
 * from 1 to 8, so a switch can branch on stable numbers instead of on ordinals.
 */
package app.ui;

import com.test.secretdairy.Model.MediaItem;

// Maps each media type ordinal to its switch case index
public abstract class MediaTypeSwitchMap {
    /**
     * Sized to the enum's constant count; a constant not assigned below keeps 0.
     */
    public static final int[] mediaTypeSwitchMap = new int[MediaItem.Type.values().length];

    static {
        // Each entry has its own guard, so a constant missing at run time skips only its own
        // entry.
        try {
            mediaTypeSwitchMap[MediaItem.Type.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mediaTypeSwitchMap[MediaItem.Type.AUDIO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mediaTypeSwitchMap[MediaItem.Type.VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mediaTypeSwitchMap[MediaItem.Type.DOCUMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mediaTypeSwitchMap[MediaItem.Type.LINK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mediaTypeSwitchMap[MediaItem.Type.DIVIDER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mediaTypeSwitchMap[MediaItem.Type.CHECKLIST.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mediaTypeSwitchMap[MediaItem.Type.TABLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
