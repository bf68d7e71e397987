package app.measurement;

import app.executor.NamedThreadFactory;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The measurement upload service: handles upload results and runs work on its worker thread. */
public final class UploadService {
    public final Measurement measurement;
    private final Scheduler scheduler = new Scheduler();

    public UploadService(Measurement measurement) {
        this.measurement = measurement;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    /** Logs an upload's outcome: 200 or 204 without error succeeded, anything else is retried later. */
    public void onUploadResult(String appId, int status, Throwable error, byte[] response, Map headers) {
        // A service built without a measurement logs nothing at all.
        if (measurement == null) {
            return;
        }
        // Success requires both a 200 or 204 status and no error, so a 200 with an error is logged
        // as a failure.
        if ((status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_NO_CONTENT) && error == null) {
            // A null response is logged with size 0.
            measurement.log.verbose.write("Successful upload. Got network response. code, size", status, response == null ? 0 : response.length);
        } else {
            measurement.log.remoteWarning.write("Network upload failed. Will retry later. appId, status, error", appId, status, error);
        }
    }

    /** Runs tasks one at a time, in order, on the measurement worker thread. */
    public static final class Scheduler {
        private final Executor worker = Executors.newSingleThreadExecutor(new NamedThreadFactory("Measurement Worker"));

        public void schedule(Runnable task) {
            worker.execute(task);
        }
    }
}
