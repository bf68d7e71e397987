package app.measurement;

import com.google.android.gms.internal.measurement.LogLevel;

/**
 * The measurement log's levels: remote, service and local errors (remoteError is Logger.error),
 * the same three warnings, info, debug and verbose.
 */
public final class MeasurementLog extends Logger {
    public final LogLevel remoteError = error;
    public final LogLevel serviceError = new LogLevel(6);
    public final LogLevel localError = new LogLevel(6);
    public final LogLevel remoteWarning = new LogLevel(5);
    public final LogLevel serviceWarning = new LogLevel(5);
    public final LogLevel localWarning = new LogLevel(5);
    public final LogLevel info = new LogLevel(4);
    public final LogLevel debug = new LogLevel(3);
    public final LogLevel verbose = new LogLevel(2);
}
