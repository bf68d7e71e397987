package app.common;

import android.text.TextUtils;

/**
 * Argument checks that fail fast with IllegalArgumentException.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Rejects a null or empty string and returns it otherwise.
     */
    public static String checkNotEmpty(String value) {
        // TextUtils.isEmpty treats null and "" alike; a string of only spaces passes.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
