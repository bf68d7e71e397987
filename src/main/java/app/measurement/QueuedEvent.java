/*
 * Immutable record pairing an event name and timestamp with the SafeParcelable given as its
 * origin.
 */
package app.measurement;

import app.parcel.SafeParcelable;

public final class QueuedEvent {
    public final SafeParcelable origin;
    public final String name;
    public final long timestamp;

    public QueuedEvent(SafeParcelable origin, String name, long timestamp) {
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
    }
}
