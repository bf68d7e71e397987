// Stand-in for the action menu presenter: its menu (r), its callback (t) and its overflow popup.
package l;

import android.widget.PopupWindow;

public class l_2 {
    public k.y_2 t;
    public k.n_2 r;
    /** Popup listing the items that did not fit; null until first shown. */
    public PopupWindow overflow;

    /** True while the overflow popup is showing. */
    public boolean h() {
        return overflow != null && overflow.isShowing();
    }
}
