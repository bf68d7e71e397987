// Stand-in for the bundled atomic state holder: a null state is stored as ca.l_2.a_3.
package ba;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class g0_2 {
    public static final AtomicReferenceFieldUpdater<g0_2, Object> t =
            AtomicReferenceFieldUpdater.newUpdater(g0_2.class, Object.class, "state");
    private volatile Object state;

    public g0_2(Object initial) {
        state = initial == null ? ca.l_2.a_3 : initial;
    }

    // Compare-and-set by reference.
    public boolean d(Object expect, Object update) {
        return t.compareAndSet(this, expect, update);
    }
}
