// Stand-in for the menu item hover listener: pointer entered (c) or left (d) an item.
package l;

import android.view.MenuItem;

public interface b2_2 {
    void c(k.n_2 menu, k.p_2 item);

    void d(k.n_2 menu, MenuItem item);
}
