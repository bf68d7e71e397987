// Stand-in for the toolbar's menu item click listener (implemented by ActionBarMenuClickListener).
package menus;

public interface ToolbarMenuItemClickListener {
}
