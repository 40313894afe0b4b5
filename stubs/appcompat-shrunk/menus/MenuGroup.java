/*
 * Stand-in for appcompat's MenuBuilder under the shrunk name menus.MenuGroup (appcompat is served;
 * this is a thin subclass of the real menu): getRoot is getRootMenu, the menu a submenu hangs from
 * (a top-level menu is its own root).
 */
package menus;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuGroup extends MenuBuilder {
    public MenuGroup(Context context) {
        super(context);
    }

    public MenuGroup getRoot() {
        return this;
    }
}
