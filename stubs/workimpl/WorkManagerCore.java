// Stand-in for the work manager implementation: its configuration and task executor.
package workimpl;

import app.util.ParcelAndTypefaceHelper;

import java.util.concurrent.Executor;

import tracing.Tracing;

import workexec.SerialTaskExecutor;

public abstract class WorkManagerCore extends ParcelAndTypefaceHelper {
    public final Configuration configuration = new Configuration(new Tracing(true));
    public final TaskExecutor taskExecutor;

    /** Background work runs one task at a time on the given executor. */
    protected WorkManagerCore(Executor backgroundExecutor) {
        taskExecutor = new TaskExecutor(new SerialTaskExecutor(backgroundExecutor));
    }

    public static final class Configuration {
        public final Tracing tracer;

        public Configuration(Tracing tracer) {
            this.tracer = tracer;
        }
    }

    public static final class TaskExecutor {
        public final SerialTaskExecutor serialExecutor;

        public TaskExecutor(SerialTaskExecutor serialExecutor) {
            this.serialExecutor = serialExecutor;
        }
    }
}
