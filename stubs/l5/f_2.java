// Stand-in for the bundled clock; kind 27 is the uptime clock the transport runtime is made with.
package l5;

public final class f_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }
}
