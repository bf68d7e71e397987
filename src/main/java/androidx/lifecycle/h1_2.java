package androidx.lifecycle;

/* The store an i1_2 owner hands out from c(); nothing in the code reads into it. */
public final class h1_2 {
}
