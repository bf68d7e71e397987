package app.measurement;

/** The measurement scion: log messages from the remote side go to its instance p (an n1_2). */
public final class g1 extends l0.m_2 {
    public g1(n1_2 measurement) {
        super(measurement);
    }
}
