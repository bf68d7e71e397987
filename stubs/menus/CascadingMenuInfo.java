// Stand-in for one open level of a cascading menu popup.
package menus;

public final class CascadingMenuInfo {
    public MenuBuilder menu;
}
