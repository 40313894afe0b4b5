/*
 * Holds one bullet string, set once in the constructor, with no setter.
 */
package com.test.secretdairy.Model;

public class bulletListItem {
    private String bullet;

    public bulletListItem(String bullet) {
        this.bullet = bullet;
    }

    public String getBullet()
    {
        return bullet;
    }
}
