package app.measurement;

/** The measurement scion: log messages from the remote side go to its owner (a Measurement). */
public final class MeasurementScion extends com.google.android.gms.internal.measurement.ScopedComponent {
    public MeasurementScion(Measurement measurement) {
        super(measurement);
    }
}
