// Stand-in for the crash reporter's uncaught-exception job, run on the controller's worker: records the
// crash as a pending report, then, once settings arrive, sends the reports (TaggedDelegate type 15).
package k6;

import app.versioning.TaggedDelegate;
import java.util.concurrent.Callable;

public class l_2 implements Callable<Object> {
    public final n_2 e;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;
    public final e3.s_2 settings;

    public l_2(n_2 controller, long timestamp, Throwable throwable, Thread thread, e3.s_2 settings) {
        this.e = controller;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Object call() {
        e.m.pending.add(timestamp + " " + thread.getName() + ": " + throwable);
        if (settings == null) {
            return taskutil.TaskCombiner.forResult(null);
        }
        // The crash time names the session.
        TaggedDelegate onSettings = new TaggedDelegate(this, Long.toString(timestamp));
        return settings.a.continueWithTask(e.e.a.p, new playtasks.TargetContinuation(15, onSettings));
    }
}
