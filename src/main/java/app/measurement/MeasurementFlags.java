package app.measurement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Every measurement flag loaded so far; each flag adds itself when created. */
public final class MeasurementFlags {
    /**
     * Copy-on-write, so iterating never fails while a flag adds itself.
     */
    public static final List ALL = new CopyOnWriteArrayList();
}
