/*
 * Stand-in for appcompat's MenuPresenter.Callback under its shrunk names (appcompat is served; the
 * shrunk code calls it on its own menu types): onMenuItemSelected is onOpenSubMenu (true when the
 * callback handled the opening submenu), onMenuModeChanged is onCloseMenu.
 */
package menus;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuGroup menu);

    void onMenuModeChanged(MenuGroup menu, boolean allMenusAreClosing);
}
