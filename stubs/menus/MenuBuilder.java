// Stand-in for the bundled menu builder: a Menu that knows its root menu and can be closed.
package menus;

import android.view.Menu;

public abstract class MenuBuilder implements Menu {
    /** The top-level menu; a plain menu is its own root. */
    public MenuBuilder getRootMenu() {
        return this;
    }

    /** Closes this menu; closeAll also closes the menus it was opened from. */
    public abstract void close(boolean closeAll);

    @Override
    public void close() {
        close(true);
    }
}
