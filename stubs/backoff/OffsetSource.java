// Stand-in for the source of applyBackoff's offset.
package backoff;

public interface OffsetSource {
    int getOffset();
}
