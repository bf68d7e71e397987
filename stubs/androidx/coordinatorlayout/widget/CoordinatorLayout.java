// Stand-in for the coordinator layout: a FrameLayout keeping the last applied window insets (C)
// and whether a top inset needs its status bar background drawn (D).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public w0.n1_2 C;
    public boolean D;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
