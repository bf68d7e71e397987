// Stand-in for the list's layout params: margins plus the insets item decorations add (b).
package c2;

import android.graphics.Rect;
import android.view.ViewGroup;

public class q0_2 extends ViewGroup.MarginLayoutParams {
    public final Rect b = new Rect();

    public q0_2(int width, int height) {
        super(width, height);
    }
}
