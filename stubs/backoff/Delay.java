// Stand-in for the bundled value that TaggedDelegate.applyBackoff shifts.
package backoff;

public class Delay {
}
