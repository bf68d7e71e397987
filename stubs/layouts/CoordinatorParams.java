// Stand-in for the coordinator layout's child params; behavior is the child's behavior, null if none.
package layouts;

import android.widget.FrameLayout;

public class CoordinatorParams extends FrameLayout.LayoutParams {
    public Object behavior;

    public CoordinatorParams(int width, int height) {
        super(width, height);
    }

    public CoordinatorParams(FrameLayout.LayoutParams source) {
        super(source);
    }
}
