// Stand-in for the Play services task executors.
package playtasks;

import android.os.Looper;
import executors.HandlerExecutor;

public class TaskExecutors {
    public static final HandlerExecutor mainThread = new HandlerExecutor(Looper.getMainLooper());
}
