package androidx.lifecycle;

/* Report channel: q holds the transport SendContext the reports go out on. */
public final class d1_2 {
    public Object q;
}
