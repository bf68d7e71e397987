/*
 * Drives the measurement session, event, logging and listener entry points and the crash-report
 * paths through their delegating wrappers, then checks what lands in shared state. Each test reads
 * the events list, the log levels, the measurement preferences file or the controller's pending
 * reports that the fields below expose. drain and TaskAwaiter make asynchronous work finish before
 * an assertion reads that state. lastEvent packs the newest dispatched event into one string so a
 * single assertEquals checks every flag.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import app.measurement.*;
import app.versioning.TaggedDelegate;
import com.google.android.gms.internal.measurement.ListenerBinder;
import com.google.android.gms.internal.measurement.MeasurementSdk;
import coroutines.CancellableContinuation;
import crashreports.AppSettings;
import crashreports.TaskAwaiter;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementAndCrashReportsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Measurement measurement = new Measurement(app, new com.google.android.gms.internal.measurement.Clock());
    /**
     * The session tracker keeps last_session_time, session_id and start_new_session in this file,
     * and reads the referrer from it.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
    private final TaggedDelegate sessions = new TaggedDelegate(0, new SessionTracker(measurement));
    private final MeasurementLog log = measurement.log;
    /**
     * Live list of every DispatchTask run so far, in dispatch order; tests index it directly.
     */
    private final List<DispatchTask> events = measurement.events.events;
    /**
     * Shared Bundle whose identity lastEvent checks, to show an event kept the caller's own
     * instance.
     */
    private final Bundle params = new Bundle();
    private final crashreports.CrashController controller = new crashreports.CrashController();
    /**
     * Reports waiting to be sent; the crash tests add to it and expect it to empty once settings
     * arrive.
     */
    private final List<String> pending = controller.reports.pending;

    /**
     * Queues an empty FutureTask behind earlier work and blocks until it runs, so on a queue that
     * runs tasks in order, all earlier tasks are finished when this returns.
     */
    private static void drain(java.util.function.Consumer<Runnable> queue) throws Exception {
        FutureTask<?> done = new FutureTask<>(() -> null);
        queue.accept(done);
        done.get();
    }

    private String lastEvent() {
        DispatchTask t = events.get(events.size() - 1);
        // Yields name, origin, whether params is the same Bundle, then the persistent, realtime
        // and internal flags run together, e.g. "ev app truefalsetruefalse" for a realtime-only
        // event.
        return t.name + " " + t.origin + " " + (t.params == params) + t.persistent + t.realtime + t.internal;
    }

    @Test
    public void startSessionLogsAndStoresSessionOnlyWhenEnabled() {
        // A stored referrer makes session start also log an _ssr event carrying it as _ffr.
        prefs.edit().putString("referrer", "ad").commit();
        // The session id is the start time in whole seconds: 5250 ms gives 5, stored both as the
        // _sid property and as the _s event parameter.
        sessions.startSession(5250L);
        DispatchTask start = events.get(0);
        assertEquals("5 _s auto 5250 5 _ssr ad", measurement.events.properties.get("_sid").longValue + " " + start.name
                + " " + start.origin + " " + start.timestamp + " " + start.params.getLong("_sid") + " "
                + events.get(1).name + " " + events.get(1).params.getString("_ffr"));
        assertEquals("5250 5 false", prefs.getLong("last_session_time", 0) + " " + prefs.getLong("session_id", 0)
                + " " + prefs.getBoolean("start_new_session", true));
        // With measurement disabled, starting a session must neither log an event nor write any
        // preference.
        measurement.enabled = false;
        prefs.edit().clear().commit();
        sessions.startSession(9000L);
        assertTrue(events.size() == 2 && prefs.getAll().isEmpty());
    }

    @Test
    public void updateSessionStartsNewOneOnlyAfterTimeout() {
        // The first update starts a session; 1000 ms later it only refreshes last_session_time.
        // The third update comes 1_800_001 ms after the second, just over thirty minutes, and
        // starts a session with id 3801.
        sessions.updateSession(2_000_000L);
        sessions.updateSession(2_001_000L);
        assertEquals(2_001_000L, prefs.getLong("last_session_time", 0));
        assertEquals(1, events.size());
        sessions.updateSession(3_801_001L);
        assertEquals(3801L, (long) measurement.events.properties.get("_sid").longValue);
    }

    @Test
    public void checkAppInForegroundStartsSessionOnlyAfterTimeout() {
        // Only the first foreground check starts a session; the immediate second one falls inside
        // the timeout.
        sessions.checkAppInForeground();
        sessions.checkAppInForeground();
        assertEquals(1, events.size());
    }

    @Test
    public void clientLogsErrorEventAndRefusesOtherOrigins() {
        TaggedDelegate client = new TaggedDelegate(0, measurement.events);
        // An empty origin is logged as an _err event with origin auto, keeping the caller's Bundle
        // and marked persistent, realtime and not internal.
        client.logEvent("", "x", params);
        assertEquals("_err auto truetruetruefalse", lastEvent());
        // Events sent with origin "app" through this path are refused by throwing.
        assertThrows(IllegalStateException.class, () -> client.logEvent("app", "x", params));
    }

    @Test
    public void serviceSchedulesEventAndOnlyLogsWithoutAppId() throws Exception {
        UploadService service = new UploadService(measurement);
        // With no app id the service only records a remote error and schedules nothing.
        new ServiceAdapter(0, service).logEvent("", "buy", params);
        assertEquals("AppId not known when logging event: buy", log.remoteError.last);
        new ServiceAdapter(0, service).logEvent("app", "buy", params);
        // The scheduled event runs on the service's scheduler, so the test waits for that queue
        // before counting events.
        drain(service.getScheduler()::schedule);
        assertEquals(1, events.size());
        assertEquals("buy auto truetruefalsetrue", lastEvent());
    }

    @Test
    public void dispatchTaskDispatchesCapturedValues() {
        new DispatchTask(measurement.events, "ev", "app", 7L, params, false, true, false).run();
        assertEquals("ev app truefalsetruefalse 7", lastEvent() + " " + events.get(0).timestamp);
    }

    /**
     * Level 2 maps to error, 5 to warning, 1 to debug, 3 to info and 4 to verbose. The two flags
     * pick the target: first set means service, second set means remote, neither means local, so i
     * = 0, 1, 2 hit serviceError, localError and remoteError.
     */
    @Test
    public void logMessagePicksLevelAndPassesUpToThreeArguments() {
        ServiceAdapter scion = new ServiceAdapter(0, new MeasurementScion(measurement));
        com.google.android.gms.internal.measurement.LogLevel[] levels = {log.serviceError, log.localError, log.remoteError, log.serviceWarning, log.localWarning, log.remoteWarning, log.debug, log.info, log.verbose};
        int[] level = {2, 2, 2, 5, 5, 5, 1, 3, 4};
        for (int i = 0; i < 9; i++) {
            scion.logMessage(level[i], "m" + i, List.of(), i % 3 == 0, i % 3 == 2);
            assertEquals("m" + i, levels[i].last);
        }
        // Up to three arguments follow the message after ": " joined by ", "; with four the
        // message is logged alone.
        String[] texts = {"m", "m: a", "m: a, b", "m: a, b, c", "m"};
        for (int n = 0; n < 5; n++) {
            scion.logMessage(1, "m", List.of("a", "b", "c", "d").subList(0, n), false, false);
            assertEquals(texts[n], log.debug.last);
        }
    }

    /**
     * refuse makes the next service registration throw once. The asserts show that adding the same
     * listener again adds no service entry, and that the second listener is registered at index 1
     * once the sdk queue has drained, with two listeners held by the sdk.
     */
    @Test
    public void addEventListenerRegistersOnceAndQueuesWhenServiceFails() throws Exception {
        AtomicBoolean refuse = new AtomicBoolean();
        MeasurementSdk.Service service = new MeasurementSdk.Service() {
            public void registerOnMeasurementEventListener(ListenerBinder listener) throws android.os.RemoteException {
                if (refuse.getAndSet(false)) throw new SecurityException();
                super.registerOnMeasurementEventListener(listener);
            }
        };
        MeasurementSdk sdk = new MeasurementSdk(service);
        ServiceAdapter adapter = new ServiceAdapter(0, sdk);
        analytics.EventListener first = new analytics.EventListener(1, null), second = new analytics.EventListener(1, null);
        adapter.addEventListener(first);
        assertEquals(1, service.listeners.size());
        refuse.set(true);
        adapter.addEventListener(first);
        adapter.addEventListener(second);
        drain(sdk::queueTask);
        assertSame(second, service.listeners.get(1).listener);
        assertEquals(2, sdk.listeners.size());
    }

    @Test
    public void uploadResultIsHandedToService() {
        TaggedDelegate uploads = new TaggedDelegate(0, new UploadService(measurement));
        // A result with no error is logged at verbose with code and body length, here 204 and 3
        // bytes.
        uploads.onUploadComplete("app", 204, null, new byte[3], null);
        assertTrue(log.verbose.last.endsWith("code, size: 204, 3"));
        // A result carrying an exception is logged as a remote warning naming the app, code and
        // exception.
        uploads.onUploadComplete("app", 200, new Exception("x"), null, null);
        assertTrue(log.remoteWarning.last.endsWith("error: app, 200, java.lang.Exception: x"));
    }

    /**
     * The handler turns an event into a breadcrumb line: milliseconds since core.startTime, a
     * space, then "$A$:" and the name and parameters as JSON.
     */
    @Test
    public void registeredReceiverRecordsEventAsBreadcrumb() throws Exception {
        crashreports.CrashCore core = new crashreports.CrashCore();
        ServiceAdapter adapter = new ServiceAdapter(0, null);
        params.putInt("n", 1);
        adapter.registerBreadcrumbHandler(new crashreports.BreadcrumbHandler(core));
        adapter.onEvent(params, "_ae");
        // Breadcrumbs are written on the crash worker, so the test waits for the worker's last
        // task before reading the log.
        TaskAwaiter.await(core.workers.common.tail);
        String[] line = core.log.get(0).split(" ", 2);
        assertEquals("$A$:{\"name\":\"_ae\",\"parameters\":{\"n\":1}}", line[1]);
        long time = Long.parseLong(line[0]);
        assertTrue(time >= 0 && time <= System.currentTimeMillis() - core.startTime);
    }

    /**
     * With no settings the crash is kept as a pending report ending in the exception text;
     * settings that have a result send and clear the pending reports; a controller whose settings
     * task never completes logs the timeout message.
     */
    @Test
    public void uncaughtExceptionIsRecordedAndSentOnceSettingsArrive() {
        ServiceAdapter handler = new ServiceAdapter(0, controller);
        Thread thread = Thread.currentThread();
        handler.handleUncaughtException(null, thread, new RuntimeException("boom"));
        assertTrue(pending.get(0).endsWith(": java.lang.RuntimeException: boom"));
        crashreports.SettingsController settings = new crashreports.SettingsController();
        settings.settingsTask.setResult(new AppSettings());
        handler.handleUncaughtException(settings, thread, new RuntimeException());
        assertTrue(pending.isEmpty());
        handler.handleUncaughtException(new crashreports.SettingsController(), thread, new RuntimeException());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseCrashlytics");
        assertEquals("Cannot send reports. Timed out while fetching settings.", logs.get(logs.size() - 1).msg);
    }

    /**
     * Null settings finish with a null result and send nothing, leaving the unsent-reports task
     * incomplete. AppSettings given at crash time send the reports directly; at startup the send
     * runs on the controller's common executor and then completes unsentReportsHandled.
     */
    @Test
    public void settingsSendPendingReportsAndNullSettingsSendNothing() throws Exception {
        ServiceAdapter startup = new ServiceAdapter(0, new adapters.ValueHolder(controller));
        TaggedDelegate atCrash = new TaggedDelegate(new crashreports.UncaughtExceptionJob(controller, 0, null, null, null), "");
        pending.add("report");
        assertNull(startup.then(null).getResult());
        assertNull(atCrash.then(null).getResult());
        assertFalse(pending.isEmpty() || controller.unsentReportsHandled.task.isComplete());
        TaskAwaiter.await(atCrash.then(new AppSettings()));
        assertTrue(pending.isEmpty());
        pending.add("report");
        startup.then(new AppSettings());
        drain(controller.workers.common.executor::execute);
        assertTrue(pending.isEmpty() && controller.unsentReportsHandled.task.isComplete());
    }

    /**
     * A successful task resumes its continuation with the value, a failed one with a ResultFailure
     * wrapping the exception, and a cancelled one cancels it.
     */
    @Test
    public void taskOutcomeResumesContinuation() {
        playtasks.PendingTask failed = new playtasks.PendingTask(), cancelled = taskutil.TaskCombiner.forResult(null);
        failed.setException(new Exception("e"));
        cancelled.canceled = true;
        CancellableContinuation value = new CancellableContinuation(), failure = new CancellableContinuation(), cancel = new CancellableContinuation();
        new TaggedDelegate(0, value).onComplete(taskutil.TaskCombiner.forResult("v"));
        new TaggedDelegate(0, failure).onComplete(failed);
        new TaggedDelegate(0, cancel).onComplete(cancelled);
        assertEquals("v e true", value.outcome + " " + ((coroutines.ResultFailure) failure.outcome).exception.getMessage() + " " + cancel.cancelled);
    }

    @Test
    public void crashEventIsLoggedToAnalytics() {
        // A crash reported through the analytics connector is logged as _ae with origin clx,
        // flagged like the error event.
        new TaggedDelegate(0, new analytics.AnalyticsConnectorImpl(measurement.events)).logAppException(params);
        assertEquals("_ae clx truetruetruefalse", lastEvent());
    }
}
