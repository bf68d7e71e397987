package androidx.lifecycle;

/* Report channel: transportContext holds the transport SendContext the reports go out on. */
public final class ReportChannel {
    /**
     * Must be a SendContext; anything else makes ActionRunnable kind 18 fail silently.
     */
    public Object transportContext;
}
