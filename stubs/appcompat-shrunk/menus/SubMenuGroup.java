/*
 * Stand-in for appcompat's SubMenuBuilder under the shrunk name menus.SubMenuGroup (appcompat is
 * served): a menu opened from one item of a parent menu; item.id is that item's id, and its root is
 * the parent's root.
 */
package menus;

import android.content.Context;

public class SubMenuGroup extends MenuGroup {
    public final MenuGroup parent;
    public final Item item;

    public SubMenuGroup(Context context, MenuGroup parent, Item item) {
        super(context);
        this.parent = parent;
        this.item = item;
    }

    @Override
    public MenuGroup getRoot() {
        return parent.getRoot();
    }

    /** The parent's item that opens the submenu. */
    public static final class Item {
        public final int id;

        public Item(int id) {
            this.id = id;
        }
    }
}
