package app.measurement;

import m4.p0_2;

/** The measurement log; error is its error level. */
public class Logger {
    public final Level error = new Level(6);

    /** A log level with the names the consent code calls. */
    public static final class Level extends p0_2 {
        Level(int priority) {
            super(priority);
        }

        public void log(String message) {
            a(message);
        }

        public void logWithValue(String message, Object value) {
            b(message, value);
        }
    }
}
