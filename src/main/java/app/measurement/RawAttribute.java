package app.measurement;

/** A user property as stored, before it is turned into a UserAttribute. */
public final class RawAttribute {
    public final long timestamp;
    public final Object value;
    public final String name;
    public final String origin;

    /**
     * Fields follow the argument order of UserAttribute's constructor.
     */
    public RawAttribute(long timestamp, Object value, String name, String origin) {
        this.timestamp = timestamp;
        this.value = value;
        this.name = name;
        this.origin = origin;
    }
}
