// Stand-in for the coordinator layout's child params; a is the child's behavior, null if none.
package j0;

import android.widget.FrameLayout;

public class d_2 extends FrameLayout.LayoutParams {
    public Object a;

    public d_2(int width, int height) {
        super(width, height);
    }

    public d_2(FrameLayout.LayoutParams source) {
        super(source);
    }
}
