// Stand-in for the appcompat toolbar: menu providers, item click listener, menu
// callback and its action menu view (null until a menu is shown).
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

import menus.MenuProviderEntry;
import menus.ToolbarMenuItemClickListener;
import menus.ToolbarMenuListener;

/**
 * This stub is not a View, unlike appcompat's Toolbar, which extends ViewGroup.
 */
public class Toolbar {
    public final MenuHostHelper menuHostHelper = new MenuHostHelper();
    public ToolbarMenuItemClickListener menuItemClickListener;
    public ToolbarMenuListener menuCallback;
    public ActionMenuView menuView;

    /** True while the action menu's overflow popup is showing. */
    public boolean isOverflowMenuShowing() {
        return menuView != null && menuView.presenter != null && menuView.presenter.isOverflowMenuShowing();
    }

    /** Menu host helper: the registered menu providers, in order. */
    public static final class MenuHostHelper {
        public final CopyOnWriteArrayList<MenuProviderEntry> menuProviders = new CopyOnWriteArrayList<>();
    }
}
