// Stand-in for the bundled menu item implementation.
package menus;

import android.view.MenuItem;

public abstract class MenuItemImpl implements MenuItem {
}
