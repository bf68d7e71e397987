// Stand-in for a menu host entry: wraps the menu provider (a) registered with a toolbar.
package p1;

public final class a0_2 {
    public final MenuProvider a;

    public a0_2(MenuProvider a) {
        this.a = a;
    }

    /** Contributes to a host's menu; the base provider consumes no item and ignores preparing. */
    public static class MenuProvider {
        /** Item selected; true when consumed. */
        public boolean o() {
            return false;
        }

        /** Menu about to be shown or changed. */
        public void s() {
        }
    }
}
