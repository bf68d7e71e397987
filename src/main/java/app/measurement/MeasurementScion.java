package app.measurement;

import com.google.android.gms.internal.measurement.ScopedComponent;

/** The measurement scion: log messages from the remote side go to its owner (a Measurement). */
public final class MeasurementScion extends ScopedComponent {
    /**
     * The measurement becomes the owner handed to ScopedComponent.
     */
    public MeasurementScion(Measurement measurement) {
        super(measurement);
    }
}
