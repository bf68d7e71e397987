/*
 * Robolectric tests that run ActionRunnable by kind number against many targets, and check the
 * thread factories, the serial executor, the pausing dispatcher and the per-activity lifecycle
 * callbacks. Most checks append what they observe to the shared log list and then compare it, in
 * order, with the expected values. The go helper runs one kind synchronously on the test thread,
 * so any effect it has is visible on the next line.
 */
package androidx.lifecycle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.*;
import android.os.Process;
import android.view.View;
import app.executor.*;
import components.*;
import concurrency.*;
import inject.ValueProvider;
import java.util.*;
import java.util.concurrent.*;
import listeners.StateListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import tasks.TaskSource;
import transport.*;

@RunWith(RobolectricTestRunner.class)
public class ExecutorsAndQueueTest {
    private final List<Object> log = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Records the thread's name joined to its priority, so a thread named N at priority 0 adds
     * "N0".
     */
    private final Runnable record = () -> log.add(Thread.currentThread().getName() + Process.getThreadPriority(0));

    /**
     * Runs at once on the calling thread; no executor is involved.
     */
    private void go(int kind, Object target, Object payload) {
        new ActionRunnable(kind, target, payload).run();
    }

    @Test
    public void threadWrappersSetNamePriorityAndPolicy() throws Exception {
        var policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
        Thread named = new NamedThreadFactory("N").newThread(record);
        Process.setThreadPriority((int) named.getId(), 10);
        Thread custom = new CustomThreadFactory("C", 5, policy).newThread(() -> {
            record.run();
            log.add(StrictMode.getThreadPolicy().toString());
        });
        for (Thread t : List.of(named, custom)) {
            t.start();
            t.join();
        }
        // Expected values: the named thread runs at priority 0 despite the earlier call. The
        // custom thread's name "C Thread #0" followed by priority 5 gives "C Thread #05". The
        // third entry shows it ran under the given policy.
        assertEquals(List.of("N0", "C Thread #05", policy.toString()), log);
        var failure = new RuntimeException();
        // The failure does not escape run(). The next line expects it to be logged under the
        // "Executor" tag with that exact throwable.
        new PriorityRunnable(() -> { throw failure; }, 1).run();
        assertSame(failure, org.robolectric.shadows.ShadowLog.getLogsForTag("Executor").get(0).throwable);
        assertEquals(record.toString(), new PriorityRunnable(record, 2).toString());
    }

    @Test
    public void kindsAdvanceSerialExecutorAndSettleTasks() throws Exception {
        var delegate = new ArrayDeque<Runnable>();
        var serial = new executors.SequentialExecutor(delegate::add);
        Runnable boom = () -> { throw new IllegalStateException(); };
        serial.execute(boom);
        serial.execute(boom);
        serial.execute(record);
        // The first queued task throws on the delegate. Kind 7 runs against serial and must
        // rethrow too, after which two tasks are still waiting in the delegate.
        assertThrows(IllegalStateException.class, delegate.poll()::run);
        assertThrows(IllegalStateException.class, new ActionRunnable(7, serial, boom)::run);
        assertEquals(2, delegate.size());
        var failure = new Exception();
        ExecutorFuture done = new ExecutorFuture(), failed = new ExecutorFuture();
        // Kind 6 calls the callable and completes the adapter's future, with its value or, for the
        // second call, exceptionally.
        go(6, (Callable<?>) () -> "v", new app.bridge.ServiceAdapter(0, done));
        go(6, (Callable<?>) () -> { throw failure; }, new app.bridge.ServiceAdapter(0, failed));
        assertEquals("v", done.get());
        assertTrue(failed.isCompletedExceptionally());
        var messaging = com.google.firebase.messaging.FirebaseMessaging.getInstance(new firebase.AppInstance(app));
        TaskSource token = new TaskSource(), broken = new TaskSource();
        go(9, messaging, token);
        // Kind 9 puts the messaging token into the TaskSource. Kind 10 puts the supplier's
        // exception there instead.
        go(10, (suppliers.ResultSupplier) () -> { throw failure; }, broken);
        assertEquals(messaging.blockingGetToken(), token.task.getResult());
        assertSame(failure, broken.task.getException());
    }

    @Test
    public void kindsHandProvidersAndResultsOn() {
        var deferred = new DeferredProvider(log::add);
        ValueProvider x = () -> "x";
        go(3, deferred, x);
        // A second hand-over to the same DeferredProvider is rejected. The first one passed the
        // provider itself to log::add, which is why x heads the log.
        assertThrows(IllegalStateException.class, new ActionRunnable(3, deferred, x)::run);
        var set = new LazySet();
        go(4, set, x);
        set.get();
        // Providers added after the first get() still appear in the next get().
        go(4, set, (ValueProvider) () -> "y");
        assertEquals(Set.of("x", "y"), set.get());
        var service = Robolectric.setupService(com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService.class);
        go(11, service, null);
        var processor = new processing.WorkProcessor();
        processor.listeners.add((id, again) -> log.add(id + "" + again));
        // The listener receives id "w" and false, logged as "wfalse". Kind 99 calls the task with
        // null.
        go(16, processor, new work.WorkId("w"));
        go(99, (coroutines.SuspendedTask) log::add, null);
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
        assertEquals(Arrays.asList(x, "wfalse", null), log);
    }

    @Test
    public void kindsActOnlyWhenConditionHolds() {
        var cache = new perfconfig.PreferenceCache();
        go(13, cache, null);
        assertNull(cache.preferences);
        // Kind 13 does nothing with a null payload. Given the application, it loads the
        // "FirebasePerfSharedPrefs" preferences.
        go(13, cache, app);
        assertSame(app.getSharedPreferences("FirebasePerfSharedPrefs", 0), cache.preferences);
        var fragment = new fragments.FragmentBase("f");
        fragment.view = new View(app);
        var operation = new fragments.PendingOperation(fragment, 2);
        // The operation acts only when it is in the list passed in. Once it is, the view becomes
        // GONE.
        new ActionRunnable(new ArrayList<>(), operation, null).run();
        assertEquals(View.VISIBLE, fragment.view.getVisibility());
        new ActionRunnable(new ArrayList<>(List.of(operation)), operation, null).run();
        assertEquals(View.GONE, fragment.view.getVisibility());
        var sender = new reporting.ReportSender();
        var latch = new CountDownLatch(2);
        // The latch counts down even before a transport context is set. Two runs take it from 2 to
        // 0, and the second run sends at HIGHEST priority.
        go(18, sender, latch);
        sender.channel.transportContext = new SendContext("cct", priority.SendPriority.DEFAULT);
        go(18, sender, latch);
        var sent = SendRuntime.getInstance().uploader.requests;
        assertEquals(0, latch.getCount());
        assertEquals(priority.SendPriority.HIGHEST, sent.get(sent.size() - 1).priority);
        var tracker = new trackers.StateTracker();
        tracker.currentState = "old";
        StateListener first = state -> { log.add(state); tracker.currentState = "new"; };
        // Each listener reads the tracker's state afresh, so the second listener sees the "new"
        // state set by the first.
        go(20, List.of(first, (StateListener) log::add), tracker);
        assertEquals(List.of("old", "new"), log);
    }

    @Test
    public void queueHoldsWhilePausedThenRunsInOrderWithoutNesting() {
        var dispatcher = new PausingDispatcher();
        var context = new contexts.ExecutionContext();
        assertTrue(dispatcher.isDispatchNeeded(context));
        dispatcher.dispatch(context, () -> {
            log.add(1);
            // Kind 0 queues 3 at the back instead of running it inside task 1. Nothing runs until
            // the main looper idles, giving 1, "1 end", 2, 4, 3.
            go(0, dispatcher.dispatchQueue, (Runnable) () -> log.add(3));
            log.add("1 end");
        });
        dispatcher.dispatch(context, () -> log.add(2));
        dispatcher.dispatchQueue.paused = false;
        assertFalse(dispatcher.isDispatchNeeded(context));
        dispatcher.dispatch(context, () -> log.add(4));
        assertTrue(log.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1, "1 end", 2, 4, 3), log);
    }

    @Test
    public void callbacksReachOnlyTheirActivity() {
        var controller = Robolectric.buildActivity(Activity.class);
        LifecycleCallbacksRegistrar.registerIn(controller.get(), new EmptyActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                log.add(activity);
            }
        });
        controller.setup().pause().stop().destroy();
        // A second activity's resume must not reach callbacks registered for the first.
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(List.of(controller.get()), log);
    }
}
