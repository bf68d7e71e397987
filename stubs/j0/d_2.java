// Stand-in for the coordinator layout's child params; a is the child's behavior, null if none.
package j0;

import android.view.ViewGroup;

public class d_2 extends ViewGroup.MarginLayoutParams {
    public Object a;

    public d_2(int width, int height) {
        super(width, height);
    }
}
