/*
 * Mutable holder of seven long fields, with no behavior of its own.
 */
package app.measurement;

public final class Counters {
    public long startTime;
    public long endTime;
    public long lastUpdate;
    public long count;
    public long total;
    public long minimum;
    public long maximum;
}
