package app.measurement;

import android.util.Log;

import com.google.android.gms.internal.measurement.LogLevel;

/**
 * The measurement log's levels: remote, service and local errors (remoteError is Logger.error),
 * the same three warnings, info, debug and verbose.
 */
public final class MeasurementLog extends Logger {
    /**
     * The same object as Logger.error, so messages logged through either land on one level.
     */
    public final LogLevel remoteError = error;
    /**
     * All three error levels share Log.ERROR; only the field tells them apart.
     */
    public final LogLevel serviceError = new LogLevel(Log.ERROR);
    public final LogLevel localError = new LogLevel(Log.ERROR);
    public final LogLevel remoteWarning = new LogLevel(Log.WARN);
    public final LogLevel serviceWarning = new LogLevel(Log.WARN);
    public final LogLevel localWarning = new LogLevel(Log.WARN);
    public final LogLevel info = new LogLevel(Log.INFO);
    public final LogLevel debug = new LogLevel(Log.DEBUG);
    public final LogLevel verbose = new LogLevel(Log.VERBOSE);
}
