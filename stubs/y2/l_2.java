// Stand-in for the transport runtime's creation context: the Context and the two clocks (kind 11).
package y2;

import android.content.Context;

public final class l_2 {
    public final Context context;
    public final q7.b_2 wallClock;
    public final l5.f_2 uptimeClock;
    public final int kind;

    public l_2(Context context, q7.b_2 wallClock, l5.f_2 uptimeClock, int kind) {
        this.context = context;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.kind = kind;
    }
}
