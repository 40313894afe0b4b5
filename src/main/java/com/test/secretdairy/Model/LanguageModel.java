/*
 * Immutable entry pairing a language code with a display name and an int image resource id.
 */
package com.test.secretdairy.Model;

public class LanguageModel {

    private String code;
    private String name;
    private int imageResId;

    public LanguageModel(String code, String name, int imageResId) {
        this.code = code;
        this.name = name;
        this.imageResId = imageResId;
    }


    /**
     * The getter names differ from the fields: code comes out through getLanguageCode and name
     * through getLanguageName.
     */
    public String getLanguageCode() {
        return code;
    }

    public String getLanguageName(){
        return name;
    }

    public int getImageResId() {
        return imageResId;
    }
}
