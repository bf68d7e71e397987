// Stand-in for the appcompat toolbar: menu providers, item click listener, menu
// callback and its action menu view (null until a menu is shown).
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public final MenuHost menuHostHelper = new MenuHost();
    public menus.ToolbarMenuItemClickListener menuItemClickListener;
    public menus.ToolbarMenuListener menuCallback;
    public ActionMenuView menuView;

    /** True while the action menu's overflow popup is showing. */
    public boolean isOverflowMenuShowing() {
        return menuView != null && menuView.presenter != null && menuView.presenter.isOverflowMenuShowing();
    }

    /** Menu host helper: the registered menu providers, in order. */
    public static final class MenuHost {
        public final CopyOnWriteArrayList<menus.MenuProviderEntry> menuProviders = new CopyOnWriteArrayList<>();
    }
}
