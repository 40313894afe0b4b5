/*
 * Groups a category name with a list of mood image strings and a position, and can be built empty
 * and filled through setters. After the no-arg constructor, getImages returns null until
 * setMoodImage is called.
 */
package com.test.secretdairy.Model;

import java.util.ArrayList;

public class MoodStyleData {
    private String categoryName;
    private ArrayList<String> moodImage;
    private int originalPosition;

    public MoodStyleData(String categoryName, ArrayList<String> moodImage) {
        this.categoryName = categoryName;
        // The constructor copies the list, but setMoodImage below stores the caller's list as is,
        // so later edits to that list show up here.
        this.moodImage=new ArrayList<>(moodImage);
    }


    public MoodStyleData() {

    }

    public String getCategoryName() {
        return categoryName;
    }

 public ArrayList<String> getImages() {
        return moodImage;

     }

    public int getOriginalPosition() {
        return originalPosition;
    }


    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setMoodImage(ArrayList<String> moodImage) {
        this.moodImage = moodImage;
    }

    public void setOriginalPosition(int originalPosition) {
        this.originalPosition = originalPosition;
    }
}
