/*
 * Routes one StateListener callback to one of three targets, chosen by index: a DrawActivity's
 * brushIndex, a MediaAdapter's lastShownPosition, or ARE_Style_BackgroundColor.applyColor.
 */
package app.listeners2;

import com.test.secretdairy.Activity.DrawActivity;
import com.test.secretdairy.EditTextModule.styles.toolitems.styles.ARE_Style_BackgroundColor;

import ui.touch.StateListener;
import app.ui.MediaAdapter;

public final class ColorChangeListener implements StateListener {

    public final int index;
    public final Object target;

    public ColorChangeListener(Object target, int index) {
        this.index = index;
        this.target = target;

    }

    @Override
    public final void onStateChanged(int position, boolean checkedFlag, boolean primaryChecked) {
        // target must be the type its index expects, or the cast throws ClassCastException. For 0
        // and 1, an event with checkedFlag false changes nothing.
        switch (index) {
            case 0:
                DrawActivity activity = (DrawActivity) target;
                if (checkedFlag)
                    activity.brushIndex = position;
                return;

            case 1:
                MediaAdapter adapter = (MediaAdapter) target;
                if (checkedFlag)
                    adapter.lastShownPosition = position;
                return;

            default:
                ARE_Style_BackgroundColor.applyColor((ARE_Style_BackgroundColor) target, position, checkedFlag, primaryChecked);
        }
    }

}
