// Stand-in for the menu item hover listener: pointer entered or left an item.
package menus;

import android.view.MenuItem;

public interface MenuItemHoverListener {
    void onItemHoverEnter(menus.MenuBuilder menu, menus.MenuItemImpl item);

    void onItemHoverExit(menus.MenuBuilder menu, MenuItem item);
}
