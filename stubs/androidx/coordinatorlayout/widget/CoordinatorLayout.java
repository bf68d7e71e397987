// Stand-in for the coordinator layout: a FrameLayout keeping the last applied window insets
// and whether a top inset needs its status bar background drawn; its children get CoordinatorParams.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public insets.InsetsCompat lastInsets;
    public boolean drawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected layouts.CoordinatorParams generateDefaultLayoutParams() {
        return new layouts.CoordinatorParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public layouts.CoordinatorParams generateLayoutParams(AttributeSet attrs) {
        return new layouts.CoordinatorParams(super.generateLayoutParams(attrs));
    }

    @Override
    protected layouts.CoordinatorParams generateLayoutParams(ViewGroup.LayoutParams source) {
        // FrameLayout keeps the margins and gravity of the source; the behavior starts empty.
        return new layouts.CoordinatorParams((FrameLayout.LayoutParams) super.generateLayoutParams(source));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof layouts.CoordinatorParams;
    }
}
