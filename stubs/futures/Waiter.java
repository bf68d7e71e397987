// Stand-in for a settable future's waiting-thread node (only passed through).
package futures;

public final class Waiter {
}
