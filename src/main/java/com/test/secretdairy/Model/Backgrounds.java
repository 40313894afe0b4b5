/*
 * Gson-mapped model with three fixed string-array fields read from the JSON keys "Artistic",
 * "Cute" and "Dark". A key missing from the JSON leaves its field null. Getters return the stored
 * arrays themselves.
 */
package com.test.secretdairy.Model;

import com.google.gson.annotations.SerializedName;

public class Backgrounds {
    @SerializedName("Artistic")
    private String[] artistic;

    @SerializedName("Cute")
    private String[] cute;

    @SerializedName("Dark")
    private String[] dark;

    // Getters
    public String[] getArtistic() {
        return artistic;
    }

    public String[] getCute() {
        return cute;
    }

    public String[] getDark() {
        return dark;
    }

    // Setters
    public void setArtistic(String[] artistic) {
        this.artistic = artistic;
    }

    public void setCute(String[] cute) {
        this.cute = cute;
    }

    public void setDark(String[] dark) {
        this.dark = dark;
    }
}
