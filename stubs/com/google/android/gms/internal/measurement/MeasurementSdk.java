// Stand-in for the measurement SDK client: event listeners (pairs of listener and binder), the
// bound service (null while unbound) and its own worker thread.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import app.executor.NamedThreadFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class MeasurementSdk {
    public final ArrayList listeners = new ArrayList();
    public Service service;
    private final Executor worker = Executors.newSingleThreadExecutor(new NamedThreadFactory("dynamite"));

    public MeasurementSdk(Service service) {
        this.service = service;
    }

    /** Queues work on the SDK thread, in order. */
    public void queueTask(Runnable task) {
        worker.execute(task);
    }

    /** The remote measurement service: keeps the listeners registered with it. */
    public static class Service {
        public final List<ListenerBinder> listeners = new CopyOnWriteArrayList<>();

        public void registerOnMeasurementEventListener(ListenerBinder listener) throws RemoteException {
            listeners.add(listener);
        }
    }
}
