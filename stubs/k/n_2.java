// Stand-in for the bundled menu builder: a Menu that knows its root menu and can be closed.
package k;

import android.view.Menu;

public abstract class n_2 implements Menu {
    /** The top-level menu; a plain menu is its own root. */
    public n_2 k() {
        return this;
    }

    /** Closes this menu; closeAll also closes the menus it was opened from. */
    public abstract void c(boolean closeAll);

    @Override
    public void close() {
        c(true);
    }
}
