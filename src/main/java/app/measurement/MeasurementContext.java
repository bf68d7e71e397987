package app.measurement;

/** The measurement runtime as seen by helpers: holds the log. */
public class MeasurementContext {
    public final Logger logger;

    public MeasurementContext(Logger logger) {
        this.logger = logger;
    }

    /** Fails when the log was never created. */
    public static void checkInitialized(Logger logger) {
        created(logger);
    }

    /**
     * The shared null check behind every checkCreated and checkInitialized.
     */
    static void created(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
