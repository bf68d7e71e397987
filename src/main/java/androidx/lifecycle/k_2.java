package androidx.lifecycle;

import savedstate.StateRegistry;

/**
 * Implementers expose their StateRegistry through b.
 */
public interface k_2 {
    StateRegistry b();
}
