/*
 * Captures the arguments of one event dispatch as a Runnable so the call can be deferred. When
 * run, it passes all seven stored values unchanged, in the same order, to
 * EventDispatcher.dispatchEvent.
 */
package app.measurement;

import android.os.Bundle;

public final class DispatchTask implements Runnable {
    public final String name;
    public final String origin;
    public final long timestamp;
    public final Bundle params;
    public final boolean persistent;
    public final boolean realtime;
    public final boolean internal;
    public final EventDispatcher dispatcher;

    public DispatchTask(EventDispatcher dispatcher, String name, String origin, long timestamp,
                        Bundle params, boolean persistent, boolean realtime, boolean internal) {
        this.name = name;
        this.origin = origin;
        this.timestamp = timestamp;
        this.params = params;
        this.persistent = persistent;
        this.realtime = realtime;
        this.internal = internal;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        // Only the Bundle reference is stored, so changes made to params after construction and
        // before run are seen by the dispatcher.
        dispatcher.dispatchEvent(this.name, this.origin, this.timestamp,
                this.params, this.persistent, this.realtime, this.internal);
    }
}
