/*
 * Single-method callback handed a MotionEvent, with no return value.
 */
package ui.touch;

import android.view.MotionEvent;

public interface TouchListener {
    void onTouchEvent(MotionEvent event);
}
