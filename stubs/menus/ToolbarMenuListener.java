// Stand-in for the toolbar's menu listener: its owner is the Toolbar when it listens to the
// action menu view, or a menu callback it forwards menu changes to.
package menus;

public final class ToolbarMenuListener implements ActionMenuItemClickListener {
    public final Object owner;

    public ToolbarMenuListener(Object owner) {
        this.owner = owner;
    }

    /** Menu mode changed: forwarded to the owner when it is a menu callback. */
    public void onMenuModeChange(MenuBuilder menu) {
        if (owner instanceof MenuCallback) {
            ((MenuCallback) owner).onMenuModeChange(menu);
        }
    }
}
