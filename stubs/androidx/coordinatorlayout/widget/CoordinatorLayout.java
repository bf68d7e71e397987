// Stand-in for the coordinator layout: a FrameLayout keeping the last applied window insets (C)
// and whether a top inset needs its status bar background drawn (D); its children get j0.d_2 params.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public w0.n1_2 C;
    public boolean D;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected j0.d_2 generateDefaultLayoutParams() {
        return new j0.d_2(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public j0.d_2 generateLayoutParams(AttributeSet attrs) {
        return new j0.d_2(super.generateLayoutParams(attrs));
    }

    @Override
    protected j0.d_2 generateLayoutParams(ViewGroup.LayoutParams source) {
        // FrameLayout keeps the margins and gravity of the source; the behavior starts empty.
        return new j0.d_2((FrameLayout.LayoutParams) super.generateLayoutParams(source));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof j0.d_2;
    }
}
