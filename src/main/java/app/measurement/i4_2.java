package app.measurement;

import app.executor.NamedThreadFactory;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The measurement upload service: handles upload results and runs work on its worker thread. */
public final class i4_2 {
    public final n1_2 A;
    private final Scheduler scheduler = new Scheduler();

    public i4_2(n1_2 measurement) {
        A = measurement;
    }

    public Scheduler c() {
        return scheduler;
    }

    /** Logs an upload's outcome: 200 or 204 without error succeeded, anything else is retried later. */
    public void A(String appId, int status, Throwable error, byte[] response, Map headers) {
        if (A == null) {
            return;
        }
        if ((status == 200 || status == 204) && error == null) {
            A.u.C.c("Successful upload. Got network response. code, size", status, response == null ? 0 : response.length);
        } else {
            A.u.x.d("Network upload failed. Will retry later. appId, status, error", appId, status, error);
        }
    }

    /** Runs tasks one at a time, in order, on the measurement worker thread. */
    public static final class Scheduler {
        private final Executor worker = Executors.newSingleThreadExecutor(new NamedThreadFactory("Measurement Worker"));

        public void r(Runnable task) {
            worker.execute(task);
        }
    }
}
