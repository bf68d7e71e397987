// Stand-in for the window insets implementation: the platform insets it wraps.
package insets;

import android.view.WindowInsets;

public class InsetsImpl {
    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    /** True once the insets have been consumed by a view. */
    public boolean isConsumed() {
        return insets != null && insets.isConsumed();
    }
}
