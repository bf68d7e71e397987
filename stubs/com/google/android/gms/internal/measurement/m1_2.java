// Stand-in for the measurement SDK client: event listeners (c, pairs of listener and binder), the
// bound service (f, null while unbound) and its own worker thread.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import app.executor.NamedThreadFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class m1_2 {
    public final ArrayList c = new ArrayList();
    public Service f;
    private final Executor worker = Executors.newSingleThreadExecutor(new NamedThreadFactory("dynamite"));

    public m1_2(Service service) {
        f = service;
    }

    /** Queues work on the SDK thread, in order. */
    public void c(Runnable task) {
        worker.execute(task);
    }

    /** The remote measurement service: keeps the listeners registered with it. */
    public static class Service {
        public final List<j1_2> listeners = new CopyOnWriteArrayList<>();

        public void registerOnMeasurementEventListener(j1_2 listener) throws RemoteException {
            listeners.add(listener);
        }
    }
}
