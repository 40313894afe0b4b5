/*
 * Groups a category name with its list of mood image strings, plus a position value that stays 0
 * until setOriginalPosition is called.
 */
package com.test.secretdairy.Model;

import java.util.ArrayList;

public class MoodStyleCategory {

    private String categoryName;
    private ArrayList<String> images;
    private int originalPosition;

    public MoodStyleCategory(String categoryName, ArrayList<String> allmood) {
        this.categoryName = categoryName;
        // Copies the list, so later changes to the caller's list do not reach this object. Changes
        // made through getAllMood do, because it returns this copy itself.
        this.images=new ArrayList<>(allmood);
    }



    public ArrayList<String> getAllMood() {
        return images;
    }



    public String getCategoryName() {
        return categoryName;
    }

    public int getOriginalPosition() {
        return originalPosition;
    }

    public void setOriginalPosition(int originalPosition) {
        this.originalPosition = originalPosition;
    }
}
