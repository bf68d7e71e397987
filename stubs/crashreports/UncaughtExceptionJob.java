// Stand-in for the crash reporter's uncaught-exception job, run on the controller's worker: records the
// crash as a pending report, then, once settings arrive, sends the reports (TaggedDelegate type 15).
package crashreports;

import app.versioning.TaggedDelegate;

import java.util.concurrent.Callable;

import playtasks.TargetContinuation;

import taskutil.TaskCombiner;

public class UncaughtExceptionJob implements Callable<Object> {
    public final CrashController controller;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;
    public final SettingsController settings;

    public UncaughtExceptionJob(CrashController controller, long timestamp, Throwable throwable, Thread thread, SettingsController settings) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Object call() {
        controller.reports.pending.add(timestamp + " " + thread.getName() + ": " + throwable);
        if (settings == null) {
            return TaskCombiner.forResult(null);
        }
        // The crash time names the session.
        TaggedDelegate onSettings = new TaggedDelegate(this, Long.toString(timestamp));
        return settings.settingsTask.continueWithTask(controller.workers.common.executor, new TargetContinuation(15, onSettings));
    }
}
