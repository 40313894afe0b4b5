/*
 * Stand-in for material's MaterialDatePicker input-mode toggle under its shrunk name l_2 (material is
 * served, but the picker is final and keeps the mode private): u0 is the current input mode
 * (1 calendar, 2 text input) and V(mode) switches to the given mode.
 */
package com.google.android.material.datepicker;

public class l_2 {
    public int u0 = 1;

    public void V(int mode) {
        u0 = mode;
    }
}
