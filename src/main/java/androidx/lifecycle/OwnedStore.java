package androidx.lifecycle;

/* The store a StoreOwner hands out from getStore(); nothing in the code reads into it. */
public final class OwnedStore {
}
