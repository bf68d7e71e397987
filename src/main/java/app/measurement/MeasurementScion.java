package app.measurement;

/** The measurement scion: log messages from the remote side go to its instance p (an n1_2). */
public final class MeasurementScion extends l0.m_2 {
    public MeasurementScion(Measurement measurement) {
        super(measurement);
    }
}
