// Stand-in for the cascading menu popup: its handler for delayed submenu work (u) and its open
// levels, k.g_2 entries from outermost to innermost (w).
package k;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

public final class h {
    public final Handler u = new Handler(Looper.getMainLooper());
    public final ArrayList<g_2> w = new ArrayList<>();
}
