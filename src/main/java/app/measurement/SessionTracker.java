package app.measurement;

/** Session tracker of one measurement instance; TaggedDelegate runs the session logic over it. */
public final class SessionTracker {
    public final Object measurement;

    public SessionTracker(Measurement measurement) {
        this.measurement = measurement;
    }

    /** Checks the measurement instance exists. */
    public void checkMeasurementCreated() {
        MeasurementContext.created(measurement);
    }

    /** Checks its preferences exist. */
    public void checkPreferencesCreated() {
        // The cast cannot fail for instances built by this constructor, which only accepts a
        // Measurement.
        MeasurementContext.created(((Measurement) measurement).preferences);
    }
}
