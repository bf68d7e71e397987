package androidx.lifecycle;

import savedstate.StateRegistry;

/**
 * Implementers expose their StateRegistry through getStateRegistry.
 */
public interface StateRegistryOwner {
    /**
     * The only member an implementer must supply.
     */
    StateRegistry getStateRegistry();
}
