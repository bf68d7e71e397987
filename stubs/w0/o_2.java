// Stand-in for the apply-window-insets listener: returns the insets to pass on.
package w0;

import android.view.View;

public interface o_2 {
    n1_2 j(View view, n1_2 insets);
}
