// Stand-in for the bundled clock; kind 27 is the uptime clock the transport runtime is made with.
package transport;

public final class UptimeClock {
    public final int kind;

    public UptimeClock(int kind) {
        this.kind = kind;
    }
}
