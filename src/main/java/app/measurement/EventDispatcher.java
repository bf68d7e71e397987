package app.measurement;

import android.os.Bundle;

/** Receives a logged event with all its arguments (see DispatchTask). */
public interface EventDispatcher {
    /**
     * Name comes before origin here; EventRecorder.logEvent takes origin first.
     */
    void dispatchEvent(String name, String origin, long timestamp, Bundle params,
                       boolean persistent, boolean realtime, boolean internal);
}
