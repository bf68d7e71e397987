// Stand-in for the cascading menu popup: its handler for delayed submenu work and its open
// levels (showingMenus), from outermost to innermost.
package menus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class CascadingMenuPopup {
    public final Handler subMenuHoverHandler = new Handler(Looper.getMainLooper());
    public final ArrayList<CascadingMenuInfo> showingMenus = new ArrayList<>();
}
