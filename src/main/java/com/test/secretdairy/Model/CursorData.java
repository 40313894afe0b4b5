/*
 * Public mutable holder grouping a cursor position, a line, a data position and the AREditText
 * they belong to. No value is checked.
 */
package com.test.secretdairy.Model;

import com.test.secretdairy.EditTextModule.AREditText;

public class CursorData {
    public int cursorPosition;
    public int cursorLine;
    public int dataPosition;

    public AREditText editText;

    public CursorData(int cursorPosition, int cursorLine, int dataPosition, AREditText editText) {
        this.cursorPosition = cursorPosition;
        this.cursorLine = cursorLine;
        this.dataPosition = dataPosition;
        this.editText = editText;

    }
}
