// Stand-in for the bundled clock; kind 27 is the wall clock the transport runtime is made with.
package transport;

public final class WallClock {
    public final int kind;

    public WallClock(int kind) {
        this.kind = kind;
    }
}
