// Stand-in for the crash reporter's controller: its worker, its reports and the task settled once
// the reports waiting at startup are handled.
package crashreports;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import playtasks.PendingTask;

import tasks.TaskSource;

import taskutil.TaskCombiner;

public class CrashController {
    public final CrashCore.Workers workers = new CrashCore.Workers();
    public final Reports reports = new Reports();
    public final UnsentReportsHandled unsentReportsHandled = new UnsentReportsHandled();

    // Forwards recorded app exceptions to analytics; this stand-in has no analytics link, so it is done at once.
    public static PendingTask forwardAppExceptions(CrashController controller) {
        return TaskCombiner.forResult(null);
    }

    // The crash reports not yet sent.
    public static final class Reports {
        public final List<String> pending = Collections.synchronizedList(new ArrayList<>());

        // Sends the pending reports on the worker's executor; the task gives how many were sent. No report
        // server is reachable here, so sending logs each report and drops it. session null: every session.
        public PendingTask sendReports(CrashWorker worker, Object session) {
            PendingTask sent = new PendingTask();
            worker.executor.execute(() -> {
                List<String> reports;
                synchronized (pending) {
                    reports = new ArrayList<>(pending);
                    pending.clear();
                }
                for (String report : reports) {
                    Log.d("FirebaseCrashlytics", "Sending report " + report);
                }
                sent.setResult(reports.size());
            });
            return sent;
        }
    }

    // Settles its task once; later calls are ignored.
    public static final class UnsentReportsHandled extends TaskSource {
        public void trySetResult(Object value) {
            synchronized (task) {
                if (!task.isComplete()) {
                    setResult(value);
                }
            }
        }
    }
}
