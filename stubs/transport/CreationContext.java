// Stand-in for the transport runtime's creation context: the Context and the two clocks (kind 11).
package transport;

import android.content.Context;

public final class CreationContext {
    public final Context context;
    public final WallClock wallClock;
    public final UptimeClock uptimeClock;
    public final int kind;

    public CreationContext(Context context, WallClock wallClock, UptimeClock uptimeClock, int kind) {
        this.context = context;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.kind = kind;
    }
}
