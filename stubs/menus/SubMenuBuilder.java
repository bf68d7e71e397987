// Stand-in for the bundled submenu: a menu opened from an item of its parent menu.
package menus;

public abstract class SubMenuBuilder extends MenuBuilder {
    public MenuBuilder parentMenu;
    public Object item;

    @Override
    public MenuBuilder getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
