// Stand-in for the crash reporter's controller: its worker, its reports and the task settled once
// the reports waiting at startup are handled.
package k6;

import android.util.Log;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import playtasks.PendingTask;

public class n_2 {
    public final r.Workers e = new r.Workers();
    public final Reports m = new Reports();
    public final UnsentReportsHandled q = new UnsentReportsHandled();

    // Forwards recorded app exceptions to analytics; this stand-in has no analytics link, so it is done at once.
    public static PendingTask a(n_2 controller) {
        return taskutil.TaskCombiner.forResult(null);
    }

    // The crash reports not yet sent.
    public static final class Reports {
        public final List<String> pending = Collections.synchronizedList(new ArrayList<>());

        // Sends the pending reports on the worker's executor; the task gives how many were sent. No report
        // server is reachable here, so sending logs each report and drops it. session null: every session.
        public PendingTask s(l6.b_2 worker, Object session) {
            PendingTask sent = new PendingTask();
            worker.p.execute(() -> {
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
    public static final class UnsentReportsHandled extends tasks.TaskSource {
        public void c(Object value) {
            synchronized (task) {
                if (!task.isComplete()) {
                    setResult(value);
                }
            }
        }
    }
}
