/*
 * Stand-in for appcompat's ActionMenuPresenter under its shrunk name o_2 (appcompat is served, but
 * the presenter keeps these members private): c is the menu it presents, S the id of the item whose
 * submenu is open, e the callback that hears of submenus opening and menus closing.
 */
package androidx.appcompat.widget;

import android.content.Context;

import menus.MenuCallback;
import menus.MenuGroup;

public class o_2 extends ActionMenuPresenter {
    public MenuGroup c;
    public int S;
    public MenuCallback e;

    public o_2(Context context) {
        super(context);
    }
}
