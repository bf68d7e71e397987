// Stand-in for the toolbar action bar's item click listener; selections go to actionBar.windowCallback.
package menus;

public final class ActionBarMenuClickListener implements ToolbarMenuItemClickListener {
    public final ToolbarActionBar actionBar;

    public ActionBarMenuClickListener(ToolbarActionBar actionBar) {
        this.actionBar = actionBar;
    }
}
