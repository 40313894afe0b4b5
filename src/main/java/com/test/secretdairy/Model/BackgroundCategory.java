/*
 * Pairs a category name with its own list of image strings.
 */
package com.test.secretdairy.Model;

import java.util.ArrayList;

public class BackgroundCategory {
    private String categoryName;
    private ArrayList<String> images;

    public BackgroundCategory(String categoryName, ArrayList<String> images) {
        this.categoryName = categoryName;
        // Copies the caller's list, so later changes to that list don't reach this object; a null
        // list throws NullPointerException.
        this.images = new ArrayList<>(images);
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Hands out the internal copy itself, so edits by the caller change this object.
     */
    public ArrayList<String> getImages() {
        return images;
    }
}
