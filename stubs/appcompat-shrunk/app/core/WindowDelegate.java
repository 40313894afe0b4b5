/*
 * Stand-in for appcompat's AppCompatDelegateImpl (its action-menu part) under the shrunk name the
 * app's menu callback uses: getWindowCallback is the callback of the window the delegate serves, and
 * closeMenu (checkCloseActionMenu) tells that callback once that the action bar's menu panel
 * (feature 108) closed.
 */
package app.core;

import android.view.Window;

import menus.MenuGroup;

public class WindowDelegate {
    public final Window window;
    private boolean closingActionMenu;

    public WindowDelegate(Window window) {
        this.window = window;
    }

    public Window.Callback getWindowCallback() {
        return window.getCallback();
    }

    public void closeMenu(MenuGroup menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        Window.Callback callback = getWindowCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
        closingActionMenu = false;
    }
}
