package com.test.secretdairy.Model;

import java.util.ArrayList;

public class EmojiCategory {
    private String categoryName;
    private ArrayList<String> emojis;

    private int tabIcon; // Icon for the tab

    public EmojiCategory(String categoryName, ArrayList<String> emojis, int tabIcon) {
        this.categoryName = categoryName;
        // Stores the caller's list itself, unlike BackgroundCategory, so later changes to it show
        // through getEmojis.
        this.emojis = emojis;
        this.tabIcon = tabIcon; // Initialize tab icon

    }

    // Getter for categoryName
    public String getCategoryName() {
        return categoryName;
    }

    // Getter for emojis
    public ArrayList<String> getEmojis() {
        return emojis;
    }
    // Getter for tabIcon
    public int getTabIcon() {
        return tabIcon;
    }


}
