// Stand-in for the action menu presenter: its menu, its callback and its overflow popup.
package menus;

import android.widget.PopupWindow;

public class ActionMenuPresenter {
    public PresenterCallback callback;
    public MenuBuilder menu;
    /** Popup listing the items that did not fit; null until first shown. */
    public PopupWindow overflow;

    /** True while the overflow popup is showing. */
    public boolean isOverflowMenuShowing() {
        return overflow != null && overflow.isShowing();
    }
}
