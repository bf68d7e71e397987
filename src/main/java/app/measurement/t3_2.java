package app.measurement;

/** Session tracker of one measurement instance (p); TaggedDelegate runs the session logic over it. */
public final class t3_2 {
    public final Object p;

    public t3_2(n1_2 measurement) {
        p = measurement;
    }

    /** Checks the measurement instance exists. */
    public void i() {
        MeasurementContext.created(p);
    }

    /** Checks its preferences exist. */
    public void m() {
        MeasurementContext.created(((n1_2) p).t);
    }
}
