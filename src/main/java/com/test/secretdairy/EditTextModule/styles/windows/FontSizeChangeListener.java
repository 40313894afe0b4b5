/*
 * Single-method callback interface that hands over a new font size as an int.
 */
package com.test.secretdairy.EditTextModule.styles.windows;

public interface FontSizeChangeListener {
    void onFontSizeChange(int newSize);
}
