// Stand-in for the bundled atomic state holder: a null state is stored as Symbols.NULL.
package states;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class AtomicState {
    public static final AtomicReferenceFieldUpdater<AtomicState, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(AtomicState.class, Object.class, "state");
    private volatile Object state;

    public AtomicState(Object initial) {
        state = initial == null ? Symbols.NULL : initial;
    }

    // Compare-and-set by reference.
    public boolean compareAndSet(Object expect, Object update) {
        return STATE.compareAndSet(this, expect, update);
    }
}
