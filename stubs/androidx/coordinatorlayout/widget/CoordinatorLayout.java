// Stand-in for the coordinator layout: a FrameLayout keeping the last applied window insets
// and whether a top inset needs its status bar background drawn; its children get CoordinatorParams.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import insets.InsetsCompat;

import layouts.CoordinatorParams;

/**
 * Extends FrameLayout in this stub, unlike the real CoordinatorLayout, which extends ViewGroup.
 */
public class CoordinatorLayout extends FrameLayout {
    public InsetsCompat lastInsets;
    public boolean drawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected CoordinatorParams generateDefaultLayoutParams() {
        return new CoordinatorParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public CoordinatorParams generateLayoutParams(AttributeSet attrs) {
        return new CoordinatorParams(super.generateLayoutParams(attrs));
    }

    @Override
    protected CoordinatorParams generateLayoutParams(ViewGroup.LayoutParams source) {
        // FrameLayout keeps the margins and gravity of the source; the behavior starts empty.
        return new CoordinatorParams((FrameLayout.LayoutParams) super.generateLayoutParams(source));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof CoordinatorParams;
    }
}
