// Stand-in for the list's layout manager: its size and the padding and children of the list view.
package layouts;

import android.view.View;
import android.view.ViewGroup;

public class LayoutManager {
    /** Width and height of the laid-out list. */
    public int width, height;
    /** The list view whose padding and children are read; null before attach. */
    public ViewGroup list;

    public int getPaddingBottom() {
        return list == null ? 0 : list.getPaddingBottom();
    }

    public int getPaddingLeft() {
        return list == null ? 0 : list.getPaddingLeft();
    }

    public int getPaddingRight() {
        return list == null ? 0 : list.getPaddingRight();
    }

    public int getPaddingTop() {
        return list == null ? 0 : list.getPaddingTop();
    }

    public View getChildAt(int index) {
        return list == null ? null : list.getChildAt(index);
    }
}
