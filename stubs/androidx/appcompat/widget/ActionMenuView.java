// Stand-in for the appcompat action menu view: its item click listener, menu builder
// callback and presenter.
package androidx.appcompat.widget;

public class ActionMenuView {
    public menus.ActionMenuItemClickListener menuItemClickListener;
    public menus.MenuCallback menuBuilderCallback;
    public menus.ActionMenuPresenter presenter;
}
