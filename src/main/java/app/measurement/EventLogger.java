package app.measurement;

import android.os.Bundle;

/** Takes an event (origin or app id, name, params). */
public interface EventLogger {
    /**
     * Origin comes first here, while EventDispatcher takes the name first.
     */
    void logEvent(String origin, String name, Bundle params);
}
