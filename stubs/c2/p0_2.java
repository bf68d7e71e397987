// Stand-in for the list's layout manager: its size and the padding and children of the list view.
package c2;

import android.view.View;
import android.view.ViewGroup;

public class p0_2 {
    /** Width (n) and height (o) of the laid-out list. */
    public int n, o;
    /** The list view whose padding and children are read; null before attach. */
    public ViewGroup list;

    public int C() {
        return list == null ? 0 : list.getPaddingBottom();
    }

    public int D() {
        return list == null ? 0 : list.getPaddingLeft();
    }

    public int E() {
        return list == null ? 0 : list.getPaddingRight();
    }

    public int F() {
        return list == null ? 0 : list.getPaddingTop();
    }

    public View u(int index) {
        return list == null ? null : list.getChildAt(index);
    }
}
