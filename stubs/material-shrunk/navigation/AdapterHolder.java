/*
 * Stand-in for material's NavigationMenuPresenter.NavigationMenuAdapter under the shrunk name the
 * app's click dispatcher uses: whether updates are held back while an item action runs, and the
 * checked menu item.
 */
package navigation;

import androidx.appcompat.view.menu.MenuItemImpl;

public class AdapterHolder {
    public boolean updatesSuspended;
    public MenuItemImpl checkedItem;

    public void setCheckedItem(MenuItemImpl item) {
        if (checkedItem != null && checkedItem != item) {
            checkedItem.setChecked(false);
        }
        checkedItem = item;
        item.setChecked(true);
    }
}
