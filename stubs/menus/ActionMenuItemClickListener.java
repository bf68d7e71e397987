// Stand-in for the action menu view's item click listener (implemented by ToolbarMenuListener).
package menus;

public interface ActionMenuItemClickListener {
}
