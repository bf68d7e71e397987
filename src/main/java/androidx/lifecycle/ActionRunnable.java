/*
 * Bundles many unrelated one-shot actions into a single Runnable type, so any of them can be
 * handed to an executor, handler or thread. The constructor stores a kind number plus a target and
 * a payload object, and run() switches on kind, casts both objects to the types that branch needs
 * and does one thing with them. Nothing is shared between instances, and each run() call repeats
 * the same action. PausingDispatcher uses kind 0 to move a block onto the main immediate
 * dispatcher, where the block is enqueued into a DispatchQueue and the queue is drained.
 */
package androidx.lifecycle;

import adapters.ControllerHolder;
import adapters.ObjectHolder;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Typeface;
import android.media.Image;
import android.media.ImageReader;
import android.os.StrictMode;
import android.view.View;

import app.bridge.ServiceAdapter;

import camera.ImageForwarder;
import camera.ImageSource;

import checks.NullChecks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.protobuf.MessageBuilder;

import compat.CompatActivity;

import components.DeferredProvider;
import components.LazySet;

import concurrency.CustomThreadFactory;
import concurrency.ExecutorFuture;

import coroutines.SuspendedTask;

import executors.SequentialExecutor;

import flags.FlagStore;

import fonts.FontCallback;

import fragments.EffectsController;
import fragments.PendingOperation;

import futures.ResultFuture;

import handlers.HandlerDispatcher;

import host.BackDispatcher;
import host.HostActivity;

import imaging.ImageWrapper;

import inject.ProviderHandler;
import inject.ValueProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import listeners.StateListener;

import perfconfig.PreferenceCache;

import perfmetrics.AppState;
import perfmetrics.MetricBuilder;
import perfmetrics.PerfMetric;

import priority.SendPriority;

import processing.CompletionListener;
import processing.WorkProcessor;
import processing.WorkToken;

import reporting.ReportSender;

import sessions.SessionEvent;
import sessions.SessionHandler;

import suppliers.ResultSupplier;

import tasks.TaskSource;

import trackers.StateTracker;

import transport.SendContext;
import transport.SendRuntime;

import views.ViewStates;

import work.WorkController;
import work.WorkId;

/* Runnable that performs one of several small actions, selected by kind, on target and payload. */
public final class ActionRunnable implements Runnable {
    /**
     * All three fields are final and set once, so an instance always performs the same action. The
     * types are only checked when run() casts target and payload, so a mismatch throws
     * ClassCastException there and not at construction.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Kinds 0 to 21 have their own branches; any other value falls to the default branch, which
     * expects target to be a SuspendedTask.
     */
    public ActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Used by kind 16. Tells every CompletionListener in the WorkProcessor target's list that the
     * WorkId payload finished, passing false. It holds processor.lock for the whole loop, so code
     * that also locks it cannot change the list mid-loop, and listeners are called while the lock
     * is held.
     */
    private final void notifyCompletionListeners() {
        WorkProcessor processor = (WorkProcessor) target;
        WorkId id = (WorkId) this.payload;
        synchronized (processor.lock) {
            ArrayList listeners = processor.listeners;
            int size = listeners.size();
            int index = 0;
            while (index < size) {
                Object listener = listeners.get(index);
                index++;
                ((CompletionListener) listener).onCompleted(id, false);
            }
        }
    }

    @Override
    public final void run() {
        // Only kind 14 uses this; it stays null when the reader yields no image, and that skips
        // forwarding.
        ImageWrapper wrapper = null;
        switch (kind) {
            case 0:
                {
                    // This branch runs on the main immediate dispatcher's thread after
                    // PausingDispatcher.dispatch posts it, so the enqueue and the drain happen
                    // there.
                    DispatchQueue queue = (DispatchQueue) target;
                    Runnable runnable = (Runnable) this.payload;
                    NullChecks.checkParameter("this$0", queue);
                    NullChecks.checkParameter("$runnable", runnable);
                    if (!queue.queue.offer(runnable)) {
                        throw new IllegalStateException("cannot enqueue any more runnables");
                    }
                    // drainQueue returns at once if a drain is already in progress, so a block
                    // queued from inside a running block is picked up by the outer loop. Blocks
                    // stay queued while the queue is paused and not finished.
                    queue.drainQueue();
                    return;
                }
            case 1:
                {
                    HostActivity activity = (CompatActivity) target;
                    BackDispatcher dispatcher = (BackDispatcher) this.payload;
                    // Ties the back dispatcher to the activity's lifecycle through a kind 1
                    // LifecycleObserver; what happens on each event is decided by that observer.
                    activity.lifecycle.addObserver(new LifecycleObserver(1, dispatcher, activity));
                    return;
                }
            case 2:
                {
                    Runnable command = (Runnable) this.payload;
                    SequentialExecutor executor = (SequentialExecutor) target;
                    NullChecks.checkParameter("$command", command);
                    NullChecks.checkParameter("this$0", executor);
                    // The finally block makes scheduleNext run even when command throws, so the
                    // executor still moves on to its next task while the exception propagates to
                    // the caller.
                    try {
                        command.run();
                    } finally {
                        executor.scheduleNext();
                    }
                    return;
                }
            case 3:
                {
                    DeferredProvider deferred = (DeferredProvider) target;
                    ValueProvider provider = (ValueProvider) this.payload;
                    // A second call finds delegate already replaced and is rejected before any
                    // state changes.
                    if (deferred.delegate != DeferredProvider.EMPTY) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    ProviderHandler handler;
                    // Reading and clearing the handler and setting the delegate happen together
                    // under the object's lock. handle() is then called outside the lock with the
                    // provider just stored.
                    synchronized (deferred) {
                        handler = deferred.handler;
                        deferred.handler = null;
                        deferred.delegate = provider;
                    }
                    handler.handle(provider);
                    return;
                }
            case 4:
                {
                    LazySet lazySet = (LazySet) target;
                    ValueProvider provider = (ValueProvider) this.payload;
                    synchronized (lazySet) {
                        // A null values list means the set is not built yet, so the provider is
                        // parked in pendingProviders. Otherwise its value is fetched right away,
                        // still under the set's lock.
                        if (lazySet.values == null) {
                            lazySet.pendingProviders.add(provider);
                        } else {
                            lazySet.values.add(provider.get());
                        }
                    }
                    return;
                }
            case 5:
                {
                    CustomThreadFactory factory = (CustomThreadFactory) target;
                    Runnable runnable = (Runnable) this.payload;
                    // Both settings apply to the thread executing this action, and they are made
                    // before runnable.run() so the whole runnable runs under them. A null policy
                    // leaves the thread's current StrictMode policy in place.
                    android.os.Process.setThreadPriority(factory.priority);
                    StrictMode.ThreadPolicy threadPolicy = factory.threadPolicy;
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    runnable.run();
                    return;
                }
            case 6:
                {
                    Callable callable = (Callable) target;
                    ResultFuture future = (ExecutorFuture) ((ServiceAdapter) this.payload).delegate;
                    try {
                        // Any Exception from call(), checked or not, fails the future. An Error
                        // propagates and leaves the future unsettled.
                        future.complete(callable.call());
                    } catch (Exception e) {
                        future.fail(e);
                    }
                    return;
                }
            case 7:
                {
                    SequentialExecutor executor = (SequentialExecutor) target;
                    Runnable runnable = (Runnable) this.payload;
                    // getClass() throws NullPointerException for a null executor before the
                    // runnable runs.
                    executor.getClass();
                    try {
                        // As in kind 2, the finally block keeps the executor advancing even when
                        // the runnable throws.
                        runnable.run();
                    } finally {
                        executor.scheduleNext();
                    }
                    return;
                }
            case 8:
                ((FlagStore) target).put((String) this.payload, Boolean.FALSE);
                return;
            case 9:
                {
                    FirebaseMessaging messaging = (FirebaseMessaging) target;
                    TaskSource source = (TaskSource) this.payload;
                    try {
                        // The result or the exception of messaging.blockingGetToken() settles the
                        // task, so waiters on it are always released unless an Error escapes.
                        source.setResult(messaging.blockingGetToken());
                    } catch (Exception e) {
                        source.task.setException(e);
                    }
                    return;
                }
            case 10:
                {
                    ResultSupplier supplier = (ResultSupplier) target;
                    TaskSource source = (TaskSource) this.payload;
                    try {
                        // Same settlement rule as kind 9: the result of compute() or its exception
                        // settles the task.
                        source.setResult(supplier.compute());
                    } catch (Exception e) {
                        source.task.setException(e);
                    }
                    return;
                }
            case 11:
                {
                    JobService service = (JobInfoSchedulerService) target;
                    JobParameters params = (JobParameters) this.payload;
                    // Passing false tells JobScheduler that the job should not be rescheduled.
                    service.jobFinished(params, false);
                    return;
                }
            case 12:
                ((FontCallback) target).onFontLoaded((Typeface) this.payload);
                return;
            case 13:
                {
                    PreferenceCache cache = (PreferenceCache) target;
                    Context context = (Context) this.payload;
                    // Loads the preferences at most once; a null context leaves them unset so a
                    // later call can try again.
                    if (cache.preferences == null && context != null) {
                        cache.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                    }
                    return;
                }
            case 14:
                {
                    ImageSource imageSource = (ImageSource) target;
                    ImageForwarder forwarder = (ImageForwarder) ((ObjectHolder) this.payload).value;
                    // Locks are taken in a fixed order, forwarder first and then the image source.
                    // Once the forwarder is closed, no image is taken from the reader at all.
                    synchronized (forwarder.lock) {
                        if (!forwarder.closed) {
                            synchronized (imageSource.lock) {
                                Image acquired;
                                try {
                                    acquired = ((ImageReader) imageSource.reader).acquireNextImage();
                                } catch (RuntimeException e) {
                                    // an uninitialized reader yields no image instead of failing
                                    if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                                        throw e;
                                    }
                                    acquired = null;
                                }
                                if (acquired != null) {
                                    wrapper = new ImageWrapper(acquired);
                                }
                            }
                            if (wrapper != null) {
                                Image image = wrapper.image;
                                // A timestamp of -1 means there is none to apply, so the image
                                // keeps the reader's own timestamp.
                                if (forwarder.overrideTimestamp) {
                                    long timestamp = forwarder.timestamp;
                                    if (timestamp != -1L) {
                                        image.setTimestamp(timestamp);
                                    }
                                }
                                // The image is queued to the writer outside imageSource.lock but
                                // still under forwarder.lock, so a concurrent close cannot slip in
                                // between.
                                forwarder.imageWriter.queueInputImage(image);
                            }
                        }
                    }
                    return;
                }
            case 15:
                {
                    ArrayList pending = (ArrayList) target;
                    PendingOperation operation = (PendingOperation) this.payload;
                    // The contains-then-remove step applies each operation's final view state at
                    // most once, even when several actions share this pending list. An operation
                    // already removed is skipped.
                    if (pending.contains(operation)) {
                        pending.remove(operation);
                        View view = operation.fragment.view;
                        int finalState = operation.finalState;
                        NullChecks.checkValue("view", view);
                        ViewStates.apply(view, finalState);
                    }
                    return;
                }
            case 16:
                notifyCompletionListeners();
                return;
            case 17:
                {
                    ControllerHolder holder = (ControllerHolder) target;
                    WorkToken token = (WorkToken) this.payload;
                    ((WorkController) holder.controller).stop(token, 3);
                    return;
                }
            case 18:
                {
                    ReportSender reportSender = (ReportSender) target;
                    CountDownLatch latch = (CountDownLatch) this.payload;
                    // Any Exception from the channel lookup, the context copy or the upload call
                    // is swallowed, so only the latch release below follows.
                    try {
                        ReportChannel channel = reportSender.channel;
                        SendPriority priority = SendPriority.HIGHEST;
                        // Copies the channel's transport context with HIGHEST priority, then asks
                        // the shared runtime's uploader to upload for that context.
                        SendContext sendContext = ((SendContext) channel.transportContext).withPriority(priority);
                        SendRuntime.getInstance().uploader.upload(sendContext, 1);
                    } catch (Exception e) {}
                    // the latch is released whether or not the upload could be scheduled
                    latch.countDown();
                    return;
                }
            case 19:
                {
                    AppStartTrace trace = (AppStartTrace) target;
                    MessageBuilder builder = (MetricBuilder) this.payload;
                    // The metric is built from the payload builder at run time, not when the
                    // action is created.
                    trace.transportManager.log((PerfMetric) builder.build(), AppState.FOREGROUND_BACKGROUND);
                    return;
                }
            case 20:
                {
                    Iterable listeners = (List) target;
                    StateTracker tracker = (StateTracker) this.payload;
                    // tracker.currentState is read again for each listener, so if a listener
                    // changes it, later listeners receive the new value.
                    for (StateListener listener : (Iterable<StateListener>) listeners) {
                        listener.onStateChanged(tracker.currentState);
                    }
                    return;
                }
            case 21:
                {
                    SessionHandler handler = (SessionHandler) target;
                    SessionEvent event = (SessionEvent) this.payload;
                    // getClass() throws NullPointerException for a null handler before the event
                    // is read.
                    handler.getClass();
                    handler.handle(event.first, event.second);
                    return;
                }
            default:
                ((SuspendedTask) target).resumeOn((HandlerDispatcher) this.payload);
                return;
        }
    }

    /**
     * Builds the same action as the (2, executor, command) form, running the command and then
     * advancing the executor.
     */
    public ActionRunnable(Runnable command, SequentialExecutor executor) {
        kind = 2;
        this.payload = command;
        target = executor;
    }

    /**
     * Builds a kind 15 action over the pending list and operation; the controller argument is not
     * stored.
     */
    public ActionRunnable(ArrayList pending, PendingOperation operation, EffectsController controller) {
        kind = 15;
        target = pending;
        this.payload = operation;
    }
}
