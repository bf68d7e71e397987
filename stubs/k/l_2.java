// Stand-in for the menu builder callback: item selected (l) and menu mode changed (s).
package k;

import android.view.MenuItem;

public interface l_2 {
    boolean l(n_2 menu, MenuItem item);

    void s(n_2 menu);
}
