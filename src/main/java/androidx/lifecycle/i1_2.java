package androidx.lifecycle;

/**
 * Single-method interface; implementers supply the object returned by c.
 */
public interface i1_2 {
    h1_2 c();
}
