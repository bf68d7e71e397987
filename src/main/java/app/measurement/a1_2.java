package app.measurement;

import android.content.SharedPreferences;

/** Measurement preferences: new-session flag (A), last session time (E), session id (F), referrer (K). */
public final class a1_2 {
    // A session untouched for 30 minutes has timed out.
    private static final long SESSION_TIMEOUT = 1800000L;
    public final BoolPref A;
    public final LongPref E;
    public final LongPref F;
    public final StringPref K;

    public a1_2(SharedPreferences prefs) {
        A = new BoolPref(prefs, "start_new_session");
        E = new LongPref(prefs, "last_session_time");
        F = new LongPref(prefs, "session_id");
        K = new StringPref(prefs, "referrer");
    }

    /** True when the session last touched at E has timed out at time now. */
    public boolean s(long now) {
        return now - E.a() > SESSION_TIMEOUT;
    }

    /** A boolean preference; true until first written, so the first activity starts a session. */
    public static final class BoolPref {
        private final SharedPreferences prefs;
        private final String key;

        BoolPref(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public boolean a() {
            return prefs.getBoolean(key, true);
        }

        public void b(boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    /** A long preference, 0 until written. */
    public static final class LongPref {
        private final SharedPreferences prefs;
        private final String key;

        LongPref(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        long a() {
            return prefs.getLong(key, 0L);
        }

        public void b(long value) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    /** A string preference, null until written. */
    public static final class StringPref {
        private final SharedPreferences prefs;
        private final String key;

        StringPref(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public String e() {
            return prefs.getString(key, null);
        }
    }
}
