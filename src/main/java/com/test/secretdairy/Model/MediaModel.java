/*
 * Immutable pairing of a media path string with an int media type code. Nothing checks the path or
 * the range of the code.
 */
package com.test.secretdairy.Model;

public class MediaModel {
    private String mediaPath;
    private int mediaType;

    public MediaModel(String mediaPath, int mediaType) {
        this.mediaPath = mediaPath;
        this.mediaType = mediaType;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public int getMediaType() {
        return mediaType;
    }
}
