package app.measurement;

import android.content.Context;

/** The measurement instance: its log (u), preferences (t), clock (z) and event logger (B). */
public final class n1_2 extends MeasurementContext {
    public final r0 u;
    public final a1_2 t;
    public final z3.a_2 z;
    public final q2_2 B;
    // Collection switch: while false no session is started.
    public boolean enabled = true;

    public n1_2(Context context, z3.a_2 clock) {
        super(new r0());
        u = (r0) logger;
        t = new a1_2(context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0));
        z = clock;
        B = new q2_2(this);
    }

    // Each component must exist before it is used.
    public static void l(r0 log) {
        created(log);
    }

    public static void j(a1_2 prefs) {
        created(prefs);
    }

    public static void k(q2_2 events) {
        created(events);
    }

    /** The session-scoped state, reset when a session times out. */
    public q2_2 q() {
        return B;
    }

    public boolean b() {
        return enabled;
    }
}
