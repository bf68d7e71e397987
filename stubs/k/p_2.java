// Stand-in for the bundled menu item implementation.
package k;

import android.view.MenuItem;

public abstract class p_2 implements MenuItem {
}
