// Stand-in for the work manager's serial executor: the bundled serial executor under the work
// manager's name, running tasks one at a time, in order, on a backing executor.
package workexec;

import executors.SequentialExecutor;
import java.util.concurrent.Executor;

public final class SerialTaskExecutor extends SequentialExecutor {
    public SerialTaskExecutor(Executor backing) {
        super(backing);
    }
}
