// Stand-in for the view compat helper: its per-view animator table, weakly keyed by view.
package w0;

import android.view.View;

import java.util.WeakHashMap;

public final class k0_2 {
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();
}
