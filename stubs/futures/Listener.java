// Stand-in for a settable future's listener node (only passed through).
package futures;

public final class Listener {
}
