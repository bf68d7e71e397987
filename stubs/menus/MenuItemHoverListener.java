// Stand-in for the menu item hover listener: pointer entered or left an item.
package menus;

import android.view.MenuItem;

public interface MenuItemHoverListener {
    void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item);

    void onItemHoverExit(MenuBuilder menu, MenuItem item);
}
