// Stand-in for a Delay shifted by an offset.
package backoff;

public final class ShiftedDelay extends Delay {
    public final int offset;
    public final Delay inner;

    public ShiftedDelay(int offset, Delay inner) {
        this.offset = offset;
        this.inner = inner;
    }
}
