// Stand-in for the view compat helper: its per-view animator table, weakly keyed by view.
package insets;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap<View, Object> animators = new WeakHashMap<>();
}
