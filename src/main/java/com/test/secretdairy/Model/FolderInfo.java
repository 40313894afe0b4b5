/*
 * Summary of one folder: its name, the path of a first image, and an image count. After
 * construction only the count can change, and it only grows.
 */
package com.test.secretdairy.Model;

public class FolderInfo {
    private String folderName;
    private String firstImagePath;
    private int imageCount;

    public FolderInfo(String folderName, String firstImagePath, int imageCount) {
        this.folderName = folderName;
        this.firstImagePath = firstImagePath;
        this.imageCount = imageCount;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public String getFolderName() {
        return folderName;
    }

    public int getImageCount() {
        return imageCount;
    }

    /**
     * Adds one per call with no upper bound; past Integer.MAX_VALUE the int wraps to a negative
     * count.
     */
    public void incrementCount() {
        this.imageCount++;
    }
}
