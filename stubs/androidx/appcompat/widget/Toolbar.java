// Stand-in for the appcompat toolbar: menu providers (V), item click listener (a0), menu
// callback (g0) and its action menu view (p, null until a menu is shown).
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public final MenuHost V = new MenuHost();
    public l.f3_2 a0;
    public z7.c_2 g0;
    public ActionMenuView p;

    /** True while the action menu's overflow popup is showing. */
    public boolean o() {
        return p != null && p.I != null && p.I.h();
    }

    /** Menu host helper: the registered menu providers, in order. */
    public static final class MenuHost {
        public final CopyOnWriteArrayList<p1.a0_2> b = new CopyOnWriteArrayList<>();
    }
}
