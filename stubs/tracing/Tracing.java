// Stand-in for the work manager's tracer: runs labelled work inside a system trace section when enabled.
package tracing;

import android.os.Trace;

import tasks.TaskRunnable;
import workexec.SerialTaskExecutor;

public final class Tracing {
    public final boolean enabled;

    public Tracing(boolean enabled) {
        this.enabled = enabled;
    }

    /** Queues the task on the serial executor; it runs inside a trace section named label. */
    public static void runTraced(Tracing tracer, String label, SerialTaskExecutor executor, TaskRunnable task) {
        executor.execute(() -> {
            boolean traced = tracer != null && tracer.enabled;
            if (traced) {
                Trace.beginSection(label);
            }
            try {
                task.run();
            } finally {
                if (traced) {
                    Trace.endSection();
                }
            }
        });
    }
}
