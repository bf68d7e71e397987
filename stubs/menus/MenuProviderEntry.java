// Stand-in for a menu host entry: wraps the menu provider registered with a toolbar.
package menus;

public final class MenuProviderEntry {
    public final MenuProvider provider;

    public MenuProviderEntry(MenuProvider provider) {
        this.provider = provider;
    }

    /** Contributes to a host's menu; the base provider consumes no item and ignores preparing. */
    public static class MenuProvider {
        /** Item selected; true when consumed. */
        public boolean onMenuItemSelected() {
            return false;
        }

        /** Menu about to be shown or changed. */
        public void onPrepareMenu() {
        }
    }
}
