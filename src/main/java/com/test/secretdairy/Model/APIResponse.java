/*
 * Holds three maps from a string key to an array of strings, filled by Gson from the JSON keys
 * "Backgrounds", "Emoji" and "Mood Style"; each map stays null if its key is absent.
 */
package com.test.secretdairy.Model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class APIResponse {

    @SerializedName("Backgrounds")
    private Map<String, String[]> backgrounds;

    @SerializedName("Emoji")
    private Map<String, String[]> emoji;

    /**
     * The JSON key contains a space, so this annotation is the only thing tying it to the field.
     */
    @SerializedName("Mood Style")
    private Map<String, String[]> moodStyle;

    public Map<String, String[]> getBackgrounds() {
        return backgrounds;
    }

    public Map<String, String[]> getEmoji() {
        return emoji;
    }

    public Map<String, String[]> getMoodStyle() {
        return moodStyle;
    }

    public void setBackgrounds(Map<String, String[]> backgrounds) {
        this.backgrounds = backgrounds;
    }

    public void setEmoji(Map<String, String[]> emoji) {
        this.emoji = emoji;
    }

    public void setMoodStyle(Map<String, String[]> moodStyle) {
        this.moodStyle = moodStyle;
    }
}
