package androidx.lifecycle;

/**
 * Single-method interface; implementers supply the object returned by getStore.
 */
public interface StoreOwner {
    /**
     * The returned OwnedStore has no members of its own.
     */
    OwnedStore getStore();
}
