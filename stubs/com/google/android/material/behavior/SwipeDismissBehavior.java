// Stand-in for Material's swipe-to-dismiss behavior: which views may be dismissed, in which
// direction, and who is told of a dismissal.
package com.google.android.material.behavior;

import android.view.View;

/**
 * Not a CoordinatorLayout.Behavior here, unlike Material's, so it handles no touches or drags.
 */
public class SwipeDismissBehavior {
    /** Dismiss direction: 0 start-to-end, 1 end-to-start, 2 either way (the default). */
    public int swipeDirection = 2;

    /** Told when a view has been dismissed, so its owner can remove it. */
    public OnDismissListener listener;

    public interface OnDismissListener {
        void onDismiss(View view);
    }

    /** Whether the view may be swiped away; every view can by default. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
