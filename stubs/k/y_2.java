// Stand-in for the menu presenter callback: menu closed (b) and submenu about to open (i).
package k;

public interface y_2 {
    void b(n_2 menu, boolean closeAll);

    /** Returns true when the callback handles the submenu itself. */
    boolean i(n_2 menu);
}
