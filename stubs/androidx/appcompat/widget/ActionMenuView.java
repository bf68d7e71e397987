// Stand-in for the appcompat action menu view: its item click listener, menu builder
// callback and presenter.
package androidx.appcompat.widget;

import menus.ActionMenuItemClickListener;
import menus.ActionMenuPresenter;
import menus.MenuCallback;

public class ActionMenuView {
    public ActionMenuItemClickListener menuItemClickListener;
    public MenuCallback menuBuilderCallback;
    public ActionMenuPresenter presenter;
}
