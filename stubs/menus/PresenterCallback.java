// Stand-in for the menu presenter callback: menu closed and submenu about to open.
package menus;

public interface PresenterCallback {
    void onCloseMenu(MenuBuilder menu, boolean closeAll);

    /** Returns true when the callback handles the submenu itself. */
    boolean onOpenSubMenu(MenuBuilder menu);
}
