/*
 * Adapts many unrelated roles behind one class, picked by the constructor: measurement event
 * logging, crash breadcrumbs and uncaught-exception handling, list layout edge math, listener
 * registration, atomic state merging, consent maps, toolbar menu callbacks and app-id preferences.
 * The constructor fixes `kind` and fills `delegate` with the object a role works on. Most methods
 * cast `delegate` to the type their role needs without checking `kind`, so a method only works on
 * an instance built for that role. Only onMenuItemSelected, onMenuModeChange and toString switch
 * on `kind`. onEvent does nothing until registerBreadcrumbHandler has stored a handler.
 */
package app.bridge;

import adapters.ValueHolder;

import analytics.AnalyticsEventReceiver;
import analytics.BreadcrumbSource;
import analytics.EventListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import app.measurement.ConsentSource;
import app.measurement.ConsentType;
import app.measurement.EventLogger;
import app.measurement.Measurement;
import app.measurement.MeasurementLog;
import app.measurement.MeasurementScion;
import app.measurement.UploadService;

import checks.NullChecks;

import com.google.android.gms.internal.measurement.ListenerBinder;
import com.google.android.gms.internal.measurement.LogLevel;
import com.google.android.gms.internal.measurement.MeasurementSdk;
import com.google.android.gms.internal.measurement.RegisterListenerTask;
import com.google.android.gms.internal.measurement.ScopedComponent;

import crashreports.AppSettings;
import crashreports.BreadcrumbHandler;
import crashreports.CrashController;
import crashreports.CrashCore;
import crashreports.CrashWorker;
import crashreports.DebugChecks;
import crashreports.LogWriteJob;
import crashreports.SettingsController;
import crashreports.TaskAwaiter;
import crashreports.UncaughtExceptionJob;

import emoji.EmojiEditTextHelper;

import inject.Factory;
import inject.InstanceFactory;
import inject.SourceDependency;
import inject.SourcedComponent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import jvminternal.NoWhenBranchMatchedException;

import layouts.LayoutManager;
import layouts.ListLayoutParams;
import layouts.OrientationHelper;

import menus.ActionBarMenuClickListener;
import menus.ActionMenuItemClickListener;
import menus.ActionMenuPresenter;
import menus.MenuBuilder;
import menus.MenuCallback;
import menus.MenuProviderEntry;
import menus.PostedTask;
import menus.ToolbarMenuItemClickListener;
import menus.ToolbarMenuListener;

import org.json.JSONException;
import org.json.JSONObject;

import playtasks.PendingTask;
import playtasks.SuccessContinuation;
import playtasks.TargetContinuation;

import states.AtomicState;
import states.FinalState;
import states.InitialState;
import states.RankedState;
import states.State;
import states.Symbols;
import states.TransientState;

import taskutil.TaskCombiner;

public final class ServiceAdapter implements OrientationHelper, Factory, AnalyticsEventReceiver, BreadcrumbSource, SuccessContinuation, MenuCallback, EventLogger {

    /**
     * Role selector set once by each constructor, for example 21 for the consent map, 11 for the
     * AtomicBoolean, 16 for shared preferences and 25 for the emoji helper; only three methods
     * branch on it.
     */
    public final int kind;

    /**
     * Untyped target of the current role; each method casts it, so a call that does not match the
     * role throws ClassCastException. It is not final because registerBreadcrumbHandler replaces
     * it after construction.
     */
    public Object delegate;

    public ServiceAdapter(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Builds an object with a "name" string and a "parameters" object that copies every bundle key
     * with its raw value. For example, name "purchase" with one key "value" gives
     * {"name":"purchase","parameters":{"value":...}}. A value JSONObject rejects makes put throw
     * JSONException, which callers must handle.
     */
    public static String eventToJson(Bundle bundle, String name) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override
    public void logEvent(String appId, String eventName, Bundle bundle) {
        UploadService uploadService = (UploadService) this.delegate;
        if (TextUtils.isEmpty(appId)) {
            Measurement measurement = uploadService.measurement;
            if (measurement != null) {
                MeasurementLog logger = measurement.log;
                Measurement.checkCreated(logger);
                logger.remoteError.write("AppId not known when logging event", eventName);
            }
            return;
        }
        uploadService.getScheduler().schedule(new PostedTask(this, appId, eventName, bundle, 9));
    }

    @Override
    public void onEvent(Bundle bundle, String name) {
        BreadcrumbHandler handler = (BreadcrumbHandler) this.delegate;
        if (handler != null) {
            try {
                String breadcrumb = "$A$:" + eventToJson(bundle, name);
                CrashCore core = handler.core;
                // Timestamp is relative to core.startTime, e.g. now 10_500 with start 10_000 gives 500.
                long timestamp = System.currentTimeMillis() - core.startTime;
                core.workers.common.submit(new LogWriteJob(core, timestamp, breadcrumb, 0));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        this.delegate = handler;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Reads the raw stored value and turns the Symbols.NULL sentinel back into null, so callers
     * see null rather than the sentinel.
     */
    public State getState() {
        AtomicState state = (AtomicState) this.delegate;
        // Forces a NullPointerException here when delegate is null, before the field accessor is
        // used.
        state.getClass();
        Object value = AtomicState.STATE.get(state);
        if (value == Symbols.NULL) {
            value = null;
        }
        return (State) value;
    }

    /**
     * Holding the controller's monitor for the whole call makes concurrent uncaught exceptions
     * wait for each other. The job is chained after all work already queued on the common worker,
     * and the calling thread then blocks until it finishes.
     */
    public void handleUncaughtException(SettingsController settings, Thread thread, Throwable throwable) {
        CrashController controller = (CrashController) this.delegate;
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            DebugChecks.checkNotMainThread();
            long currentTimeMillis = System.currentTimeMillis();
            CrashWorker worker = controller.workers.common;
            UncaughtExceptionJob task = new UncaughtExceptionJob(controller, currentTimeMillis, throwable, thread, settings);
            PendingTask result;
            // Chain the task onto the worker's tail under its lock
            synchronized (worker.tailLock) {
                // The assignment both moves the worker's tail and keeps the new task for awaiting;
                // doing it under tailLock stops two threads from chaining onto the same old tail
                // and losing one link.
                result = worker.tail = worker.tail.continueWithTask(worker.executor, new TargetContinuation(13, task));
            }
            try {
                // Any failure or timeout while waiting is logged and swallowed, so this method
                // never rethrows it to the crashing thread.
                TaskAwaiter.await(result);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    @Override
    public int getEndAfterPadding() {
        LayoutManager layoutManager = (LayoutManager) this.delegate;
        // Available extent: height minus paddingBottom, e.g. 1000 - 48 = 952.
        return layoutManager.height - layoutManager.getPaddingBottom();
    }

    @Override
    public int getDecoratedStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ListLayoutParams) view.getLayoutParams();
        return view.getTop() - ((ListLayoutParams) view.getLayoutParams()).decorInsets.top - layoutParams.topMargin;
    }

    @Override
    public Object get() {
        SourceDependency source = (SourceDependency) ((InstanceFactory) this.delegate).instance;
        return new SourcedComponent(source);
    }

    /**
     * Registration runs in two steps. First the listener is recorded with its wrapper under the
     * list lock, rejecting a listener already equal to a stored one. Then it is registered with
     * the bound service, or queued for later registration.
     */
    public void addEventListener(EventListener listener) {
        MeasurementSdk sdk = (MeasurementSdk) this.delegate;
        ArrayList listeners = sdk.listeners;
        ListenerBinder wrapper;
        synchronized (listeners) {
            for (int index = 0; index < listeners.size(); index++) {
                if (listener.equals(((Pair) listeners.get(index)).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new ListenerBinder(listener);
            // The pair is stored before any registration attempt, so a listener stays listed even
            // when registration is only queued; keeping the original listener in first is what the
            // duplicate check compares against.
            listeners.add(new Pair(listener, wrapper));
        }
        // Registers directly when the service is bound; on any listed failure falls back to
        // queuing through sdk.queueTask.
        if (sdk.service != null) {
            try {
                sdk.service.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Reached when no service is bound or the direct call threw one of the listed exceptions;
        // the wrapper is then registered through the queued task.
        sdk.queueTask(new RegisterListenerTask(sdk, wrapper, 4));
    }

    public void updateState(State newState) {
        // A null newState is rejected up front, so merged can only become null through a null
        // stored state.
        NullChecks.checkParameter("newState", newState);
        AtomicState state = (AtomicState) this.delegate;
        Object current;
        Object next;
        // Compare-and-set retry loop: read the current state, compute the merged state, and retry
        // if another thread changed it before compareAndSet succeeded.
        do {
            state.getClass();
            current = AtomicState.STATE.get(state);
            // Reset each pass so a failed compareAndSet never carries over a value from an earlier
            // attempt.
            next = Symbols.NULL;
            if (current == next) {
                current = null;
            }
            State merged = (State) current;
            // Replace the current state when it is a TransientState or equals the initial state;
            // a RankedState is replaced only by a newState with a strictly greater rank, a
            // FinalState is kept, and any other type throws.
            if (merged instanceof TransientState ? false : !NullChecks.areEqual(merged, InitialState.INSTANCE)) {
                if (!(merged instanceof RankedState)) {
                    if (!(merged instanceof FinalState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (newState.rank > merged.rank) {
                    merged = newState;
                }
            } else {
                merged = newState;
            }
            // Translates null back to the sentinel so compareAndSet compares against the raw value
            // actually read, not the decoded null.
            if (current == null) {
                current = next;
            }
            // The non-null merged state becomes the value to store; kept states such as a
            // FinalState are written back unchanged.
            if (merged != null) {
                next = merged;
            }
        } while (!state.compareAndSet(current, next));
    }

    @Override
    public PendingTask then(Object obj) {
        AppSettings appSettings = (AppSettings) obj;
        ValueHolder holder = (ValueHolder) this.delegate;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return TaskCombiner.forResult(null);
        }
        CrashController controller = (CrashController) holder.value;
        CrashController.forwardAppExceptions(controller);
        controller.reports.sendReports(controller.workers.common, null);
        controller.unsentReportsHandled.trySetResult(null);
        return TaskCombiner.forResult(null);
    }

    /**
     * Maps level minus one to a log channel: 1 is debug, 4 verbose, and everything else (3
     * included) info. Levels 2 and 5 are error and warning, where service takes precedence over
     * remote and remote picks the remote channel over the local one. Each branch checks that the
     * log was created before reading it.
     */
    public void logMessage(int level, String message, List args, boolean service, boolean remote) {
        ScopedComponent scion = (MeasurementScion) this.delegate;
        LogLevel logLevel;
        switch (level - 1) {
            case 0: {
                MeasurementLog logger = ((Measurement) scion.owner).log;
                Measurement.checkCreated(logger);
                logLevel = logger.debug;
                break;
            }
            case 1: {
                if (service) {
                    MeasurementLog logger = ((Measurement) scion.owner).log;
                    Measurement.checkCreated(logger);
                    logLevel = logger.serviceError;
                } else if (!remote) {
                    MeasurementLog logger = ((Measurement) scion.owner).log;
                    Measurement.checkCreated(logger);
                    logLevel = logger.localError;
                } else {
                    MeasurementLog logger = ((Measurement) scion.owner).log;
                    Measurement.checkCreated(logger);
                    logLevel = logger.remoteError;
                }
                break;
            }
            case 3: {
                MeasurementLog logger = ((Measurement) scion.owner).log;
                Measurement.checkCreated(logger);
                logLevel = logger.verbose;
                break;
            }
            case 4: {
                if (service) {
                    MeasurementLog logger = ((Measurement) scion.owner).log;
                    Measurement.checkCreated(logger);
                    logLevel = logger.serviceWarning;
                } else if (!remote) {
                    MeasurementLog logger = ((Measurement) scion.owner).log;
                    Measurement.checkCreated(logger);
                    logLevel = logger.localWarning;
                } else {
                    MeasurementLog logger = ((Measurement) scion.owner).log;
                    Measurement.checkCreated(logger);
                    logLevel = logger.remoteWarning;
                }
                break;
            }
            default: {
                MeasurementLog logger = ((Measurement) scion.owner).log;
                Measurement.checkCreated(logger);
                logLevel = logger.info;
                break;
            }
        }
        // Only one to three arguments are forwarded; zero or four and more log the bare message,
        // so with four args every argument is dropped.
        int size = args.size();
        if (size == 1) {
            logLevel.write(message, args.get(0));
            return;
        }
        if (size != 2) {
            if (size != 3) {
                logLevel.write(message);
                return;
            } else {
                logLevel.write(message, args.get(0), args.get(1), args.get(2));
                return;
            }
        }
        logLevel.write(message, args.get(0), args.get(1));
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        switch (this.kind) {
            case 17:
                ActionMenuItemClickListener itemClickListener = ((ActionMenuView) this.delegate).menuItemClickListener;
                boolean handled = false;
                if (itemClickListener != null) {
                    Toolbar toolbar = (Toolbar) ((ToolbarMenuListener) itemClickListener).owner;
                    // The first provider whose onMenuItemSelected() returns true consumes the item;
                    // the menu item listener runs only if none did.
                    Iterator it = toolbar.menuHostHelper.menuProviders.iterator();
                    boolean consumed;
                    while (true) {
                        if (!it.hasNext()) {
                            ToolbarMenuItemClickListener menuItemListener = toolbar.menuItemClickListener;
                            // Fallback path: with a toolbar item listener set, the action bar's
                            // window callback receives the item as an options-panel selection;
                            // without one the item stays unconsumed.
                            consumed = menuItemListener != null ? ((ActionBarMenuClickListener) menuItemListener).actionBar.windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menuItem) : false;
                            break;
                        }
                        if (((MenuProviderEntry) it.next()).provider.onMenuItemSelected()) {
                            consumed = true;
                            break;
                        }
                    }
                    if (consumed) {
                        handled = true;
                    }
                    return handled;
                }
                return handled;
            default:
                return false;
        }
    }

    /**
     * Decodes a numeric consent source: -30 gives TCF, -20 and 0 both give API, -10 gives
     * MANIFEST, 30 gives INITIALIZATION, and any other code, e.g. 10, stores UNSET. The entry
     * replaces any earlier source for that type.
     */
    public void setConsentFromCode(ConsentType consentType, int code) {
        ConsentSource source = ConsentSource.UNSET;
        if (code == -30) {
            source = ConsentSource.TCF;
        } else if (code == -20) {
            source = ConsentSource.API;
        } else if (code == -10) {
            source = ConsentSource.MANIFEST;
        } else if (code == 0) {
            source = ConsentSource.API;
        } else if (code == 30) {
            source = ConsentSource.INITIALIZATION;
        }
        ((EnumMap) this.delegate).put(consentType, source);
    }

    @Override
    public View getChildAt(int index) {
        // Pass-through to the layout manager; the index is not checked here.
        return ((LayoutManager) this.delegate).getChildAt(index);
    }

    @Override
    public int getStartAfterPadding() {
        // The start edge is the top padding alone, pairing with getEndAfterPadding for a vertical
        // layout.
        return ((LayoutManager) this.delegate).getPaddingTop();
    }

    @Override
    public int getDecoratedEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ListLayoutParams) view.getLayoutParams();
        // Outer bottom edge mirrors getDecoratedStart: bottom plus decoration inset plus bottom
        // margin, e.g. 200 + 8 + 4 gives 212.
        return view.getBottom() + ((ListLayoutParams) view.getLayoutParams()).decorInsets.bottom + layoutParams.bottomMargin;
    }

    /**
     * Stores the source as given, overwriting the previous entry; unlike setConsentFromCode no
     * decoding happens.
     */
    public void setConsentStatus(ConsentType consentType, ConsentSource source) {
        ((EnumMap) this.delegate).put(consentType, source);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        switch (this.kind) {
            case 17:
                MenuCallback callback = ((ActionMenuView) this.delegate).menuBuilderCallback;
                if (callback != null) {
                    callback.onMenuModeChange(menu);
                }
                return;
            default:
                Toolbar toolbar = (Toolbar) this.delegate;
                ActionMenuPresenter presenter = toolbar.menuView.presenter;
                // Providers are told only without a presenter or while its overflow menu is hidden.
                if (presenter == null || !presenter.isOverflowMenuShowing()) {
                    Iterator it = toolbar.menuHostHelper.menuProviders.iterator();
                    while (it.hasNext()) {
                        ((MenuProviderEntry) it.next()).provider.onPrepareMenu();
                    }
                }
                // The toolbar's own callback is notified after the providers whether or not they
                // were skipped.
                ToolbarMenuListener menuCallback = toolbar.menuCallback;
                if (menuCallback != null) {
                    menuCallback.onMenuModeChange(menu);
                }
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 21:
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.delegate).get(consentType);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Copies the given entries into a fresh EnumMap, so later puts on either map do not affect the
     * other.
     */
    public ServiceAdapter(EnumMap map) {
        this.kind = 21;
        EnumMap copy = new EnumMap<>(ConsentType.class);
        this.delegate = copy;
        copy.putAll(map);
    }

    /**
     * Builds the default delegate for a kind: 5 starts in the initial state, 10 leaves delegate
     * null, 21 an empty consent map, 26 a concurrent map, and 29 an asynchronous main-thread
     * Handler whose messages are not held back by sync barriers. Any other kind gets an empty
     * access-ordered LinkedHashMap.
     */
    public ServiceAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.delegate = new AtomicState(InitialState.INSTANCE);
                return;
            case 10:
                return;
            case 21:
                this.delegate = new EnumMap<>(ConsentType.class);
                return;
            case 26:
                this.delegate = new ConcurrentHashMap<>(16);
                return;
            case 29:
                this.delegate = Handler.createAsync(Looper.getMainLooper());
                return;
            default:
                // Access-ordered map
                this.delegate = new LinkedHashMap<>(0, 0.75F, true);
                return;
        }
    }

    /**
     * Kind 11 holds a single flag whose initial value is the argument.
     */
    public ServiceAdapter(boolean value) {
        this.kind = 11;
        this.delegate = new AtomicBoolean(value);
    }

    /**
     * Opens the private app-id preferences and checks for a marker file in the no-backup
     * directory, which backups leave out. When the marker is absent and has just been created,
     * stored preferences are cleared synchronously with commit. Later starts find the file and
     * skip the check.
     */
    public ServiceAdapter(Context context) {
        this.kind = 16;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        this.delegate = sharedPreferences;
        File noBackupFilesDir = context.getNoBackupFilesDir();
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                // A newly created marker file means the app data was restored from backup
                if (file.createNewFile()) {
                    boolean empty;
                    // Reads and the clear hold this instance's monitor, the same lock any other
                    // synchronized access to these preferences on this object uses.
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            sharedPreferences.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    public ServiceAdapter(EditText text) {
        // Kind 25 wraps the given EditText in a new emoji helper.
        this.kind = 25;
        this.delegate = new EmojiEditTextHelper(text);
    }
}
