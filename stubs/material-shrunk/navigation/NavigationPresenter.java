/*
 * Stand-in for material's NavigationMenuPresenter under the shrunk name the app's click dispatcher
 * uses (material is served, but the presenter keeps these members private): the menu it presents,
 * the adapter of its item views, and refresh(), which redraws the menu views.
 */
package navigation;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public abstract class NavigationPresenter implements MenuPresenter {
    public MenuBuilder menu;
    public AdapterHolder adapter;

    public void refresh() {
        updateMenuView(false);
    }
}
