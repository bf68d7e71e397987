// Stand-in for a Delay that is never shifted.
package backoff;

public final class FixedDelay extends Delay {
}
