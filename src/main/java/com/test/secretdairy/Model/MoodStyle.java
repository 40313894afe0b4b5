/*
 * Plain holder for one mood style entry: an image URL, the name of the category it belongs to, and
 * its position. Values are set once in the constructor and read through getters.
 */
package com.test.secretdairy.Model;

public class MoodStyle {
    /**
     * These fields are package-private and have no setters, so only code in this package can
     * change them after construction.
     */
    String url,categoryName;
    int position;

    public MoodStyle(String url,String categoryName,int position){
        this.url=url;
        this.categoryName=categoryName;
        this.position=position;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getPosition() {
        return position;
    }

    public String getUrl() {
        return url;
    }
}
