/*
 * Holds two maps from string keys to string lists. Unlike APIResponse, it has no SerializedName
 * annotations, so a name-based mapper would match the field names exactly as spelled.
 */
package com.test.secretdairy.Model;

import java.util.List;
import java.util.Map;

public class MainResponse {
    /**
     * The field names start with a capital letter, so they match keys spelled Backgrounds and
     * MoodStyle.
     */
    private Map<String, List<String>> Backgrounds;
    private Map<String, List<String>> MoodStyle;

    public Map<String, List<String>> getBackgrounds() {
        return Backgrounds;
    }

    public Map<String, List<String>> getMoodStyle() {
        return MoodStyle;
    }

    public void setBackgrounds(Map<String, List<String>> backgrounds) {
        this.Backgrounds = backgrounds;
    }

    public void setMoodStyle(Map<String, List<String>> moodStyle) {
        this.MoodStyle = moodStyle;
    }
}
