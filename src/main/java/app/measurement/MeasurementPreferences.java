package app.measurement;

import android.content.SharedPreferences;

/** Measurement preferences: the new-session flag, the last session time, the session id and the referrer. */
public final class MeasurementPreferences {
    // A session untouched for 30 minutes has timed out.
    private static final long SESSION_TIMEOUT = 1800000L;
    public final BooleanPreference startNewSession;
    public final LongPreference lastSessionTime;
    public final LongPreference sessionId;
    public final StringPreference referrer;

    public MeasurementPreferences(SharedPreferences prefs) {
        startNewSession = new BooleanPreference(prefs, "start_new_session");
        lastSessionTime = new LongPreference(prefs, "last_session_time");
        sessionId = new LongPreference(prefs, "session_id");
        referrer = new StringPreference(prefs, "referrer");
    }

    /** True when the session last touched at lastSessionTime has timed out at time now. */
    public boolean hasSessionTimedOut(long now) {
        // Strictly greater: exactly 1800000 ms after the last touch is still one session. With
        // last 2000000, now 3800001 times out but 3800000 does not.
        return now - lastSessionTime.get() > SESSION_TIMEOUT;
    }

    /** A boolean preference; true until first written, so the first activity starts a session. */
    public static final class BooleanPreference {
        private final SharedPreferences prefs;
        private final String key;

        BooleanPreference(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public boolean get() {
            return prefs.getBoolean(key, true);
        }

        public void set(boolean value) {
            // apply writes to disk asynchronously, but a get right after already sees the new
            // value.
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    /** A long preference, 0 until written. */
    public static final class LongPreference {
        private final SharedPreferences prefs;
        private final String key;

        LongPreference(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        /**
         * Readable only within the package. An unwritten key reads 0, so any now above 1800000
         * counts as timed out.
         */
        long get() {
            return prefs.getLong(key, 0L);
        }

        public void set(long value) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    /** A string preference, null until written. */
    public static final class StringPreference {
        private final SharedPreferences prefs;
        private final String key;

        StringPreference(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public String get() {
            return prefs.getString(key, null);
        }
    }
}
