package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Logs events and sets user properties for one measurement instance. */
public final class EventRecorder implements EventDispatcher {
    public final Object measurement;
    // Every event logged, with all its arguments, in order.
    public final List<DispatchTask> events = new CopyOnWriteArrayList<>();
    // The current user properties by name.
    public final Map<String, UserAttribute> properties = new ConcurrentHashMap<>();

    public EventRecorder(Object measurement) {
        this.measurement = measurement;
    }

    /**
     * Public events always pass internal as false; origin and name swap places when passed on.
     */
    public void logEvent(String origin, String name, Bundle params, boolean persistent, boolean realtime, long timestamp) {
        dispatchEvent(name, origin, timestamp, params, persistent, realtime, false);
    }

    /** Logs an event the SDK raises itself, such as a session start. */
    public void logInternalEvent(long timestamp, Bundle params, String origin, String name) {
        // SDK events are always persistent, never realtime, and always marked internal.
        dispatchEvent(name, origin, timestamp, params, true, false, true);
    }

    /** Sets a user property; a null value leaves it with no value. */
    public void setUserProperty(long timestamp, Object value, String origin, String name) {
        // Replaces any earlier entry for the name; timestamp and origin are stored with the value.
        properties.put(name, new UserAttribute(timestamp, value, name, origin));
    }

    /** A session timed out: its id no longer applies until the next one starts. */
    public void clearSessionId() {
        // Only _sid is dropped; every other user property survives the timeout.
        properties.remove("_sid");
    }

    @Override
    public void dispatchEvent(String name, String origin, long timestamp, Bundle params,
                              boolean persistent, boolean realtime, boolean internal) {
        // Copy-on-write, so a reader iterating events never sees a concurrent add.
        events.add(new DispatchTask(this, name, origin, timestamp, params, persistent, realtime, internal));
    }
}
