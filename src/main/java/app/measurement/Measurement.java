package app.measurement;

import android.content.Context;

import com.google.android.gms.internal.measurement.Clock;

/** The measurement instance: its log, preferences, clock and event recorder. */
public final class Measurement extends MeasurementContext {
    public final MeasurementLog log;
    public final MeasurementPreferences preferences;
    public final Clock clock;
    public final EventRecorder events;
    // Collection switch: while false no session is started.
    public boolean enabled = true;

    public Measurement(Context context, Clock clock) {
        super(new MeasurementLog());
        // The cast always holds because the constructor passes a new MeasurementLog to super.
        log = (MeasurementLog) logger;
        // The file name must match wherever session preferences are read; MODE_PRIVATE keeps the
        // file to this app.
        preferences = new MeasurementPreferences(context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE));
        this.clock = clock;
        // Built last, after log, preferences and clock are assigned.
        events = new EventRecorder(this);
    }

    // Each component must exist before it is used.
    public static void checkCreated(MeasurementLog log) {
        // Throws IllegalStateException when the component is null.
        created(log);
    }

    public static void checkCreated(MeasurementPreferences prefs) {
        created(prefs);
    }

    public static void checkCreated(EventRecorder events) {
        created(events);
    }

    /** The session-scoped state, reset when a session times out. */
    public EventRecorder getSessionEvents() {
        // Returns the same recorder as events, not a separate copy.
        return events;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
