package app.measurement;

import android.util.Log;

import com.google.android.gms.internal.measurement.LogLevel;

/** The measurement log; error is its error level. */
public class Logger {
    /**
     * MeasurementLog exposes this same instance as remoteError.
     */
    public final Level error = new Level(Log.ERROR);

    /** A log level with the names the consent code calls. */
    public static final class Level extends LogLevel {
        Level(int priority) {
            super(priority);
        }

        /**
         * Both methods only forward to LogLevel.write under the names the consent code calls.
         */
        public void log(String message) {
            write(message);
        }

        public void logWithValue(String message, Object value) {
            write(message, value);
        }
    }
}
