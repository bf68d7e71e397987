// Stand-in for the apply-window-insets listener: returns the insets to pass on.
package insets;

import android.view.View;

public interface ApplyInsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
