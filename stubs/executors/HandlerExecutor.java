// Stand-in for the bundled executor that posts its commands to a Looper's Handler.
package executors;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public void execute(Runnable command) {
        // A failed post is ignored here; androidx throws RejectedExecutionException.
        handler.post(command);
    }
}
