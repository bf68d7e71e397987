// Stand-in for the window insets implementation: the platform insets it wraps.
package w0;

import android.view.WindowInsets;

public class j1_2 {
    public final WindowInsets insets;

    public j1_2(WindowInsets insets) {
        this.insets = insets;
    }

    /** True once the insets have been consumed by a view. */
    public boolean m() {
        return insets != null && insets.isConsumed();
    }
}
