/*
 * Implements many unrelated callback and helper interfaces in one class. The int type selects the
 * role, and delegate holds the object that role works on. Most instance methods cast delegate to
 * the one class they expect, so calling a method that belongs to another role fails with
 * ClassCastException. The roles cover reading notification parameters from a Bundle, applying
 * window insets to a CoordinatorLayout, menu and hover callbacks, horizontal layout measures,
 * injection factories, profile install results, bridges for finished tasks, analytics events,
 * session tracking and delay shifting. The Bundle accessors all go through getRawValue for key
 * lookup.
 */
package app.versioning;

import adapters.ValueHolder;

import analytics.AnalyticsConnectorImpl;
import analytics.AppExceptionLogger;
import analytics.EventListener;
import analytics.ListenerRegistry;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.measurement.DmaConsentStatus;
import app.measurement.EventLogger;
import app.measurement.EventRecorder;
import app.measurement.Measurement;
import app.measurement.MeasurementLog;
import app.measurement.MeasurementPreferences;
import app.measurement.SessionTracker;
import app.measurement.UploadCallback;
import app.measurement.UploadService;

import backoff.Delay;
import backoff.FixedDelay;
import backoff.OffsetSource;
import backoff.ShiftedDelay;

import com.google.android.gms.internal.measurement.Clock;
import com.google.android.gms.internal.measurement.ConsentCodes;

import coroutines.CancellableContinuation;
import coroutines.ResultFailure;

import crashreports.AppSettings;
import crashreports.CrashController;
import crashreports.UncaughtExceptionJob;

import emoji.EmojiTextViewHelper;

import framemetrics.FrameMetricsAggregator;

import inject.ComponentDependency;
import inject.DependentComponent;
import inject.Factory;
import inject.InstanceFactory;
import inject.Provider;

import insets.ApplyInsetsListener;
import insets.InsetsCompat;
import insets.InsetsImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import layouts.CoordinatorParams;
import layouts.LayoutManager;
import layouts.ListLayoutParams;
import layouts.OrientationHelper;

import menus.ActionMenuItemClickListener;
import menus.ActionMenuPresenter;
import menus.CascadingMenuInfo;
import menus.CascadingMenuPopup;
import menus.MenuBuilder;
import menus.MenuCallback;
import menus.MenuItemHoverListener;
import menus.MenuItemImpl;
import menus.PostedTask;
import menus.PresenterCallback;
import menus.SubMenuBuilder;
import menus.ToolbarActionBar;

import org.json.JSONArray;
import org.json.JSONException;

import playtasks.CompletionListener;
import playtasks.PendingTask;
import playtasks.SuccessContinuation;

import profiles.DiagnosticCallback;
import profiles.InstallResultCallback;

import taskutil.TaskCombiner;

import transport.CreationContext;
import transport.SchemaManager;
import transport.UptimeClock;
import transport.WallClock;

public class TaggedDelegate implements InstallResultCallback, OrientationHelper, Factory, MenuCallback, DiagnosticCallback, CompletionListener, AppExceptionLogger, ApplyInsetsListener, MenuItemHoverListener, SuccessContinuation, PresenterCallback, ActionMenuItemClickListener, EventLogger, UploadCallback {
    /**
     * A shared instance slot; volatile, so a write from one thread is seen by readers on other
     * threads.
     */
    public static volatile TaggedDelegate instance;
    // Selects which role this instance plays; the runtime type of delegate depends on it.
    public final int type;
    /**
     * The object the active role works on. Its class must match whatever the called method casts
     * it to. It stays null when the (int, boolean) constructor is used.
     */
    public Object delegate;

    public TaggedDelegate(int type, Object delegate) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Picks a default delegate from the type: an AtomicInteger at zero for 6, a
     * FrameMetricsAggregator for 19, and an empty HashSet for every other value. That HashSet is
     * the set LibraryVersions reads and locks on.
     */
    public TaggedDelegate(int type) {
        this.type = type;
        switch (type) {
            case 6:
                this.delegate = new AtomicInteger(0);
                break;
            case 19:
                this.delegate = new FrameMetricsAggregator();
                break;
            default:
                this.delegate = new HashSet();
                break;
        }
    }

    /**
     * Type 28 wraps an EmojiTextViewHelper for the given view.
     */
    public TaggedDelegate(TextView textView) {
        this.delegate = new EmojiTextViewHelper(textView);
        this.type = 28;
    }

    /**
     * Leaves delegate null; the boolean only selects this overload and is never read.
     */
    public TaggedDelegate(int type, boolean ignored) {
        this.type = type;
    }

    /**
     * The tag is not stored. Type 15 keeps the job so that then() can reach its controller.
     */
    public TaggedDelegate(UncaughtExceptionJob owner, String tag) {
        this.delegate = owner;
        this.type = 15;
    }

    /**
     * Type 4 stores the value holder. It then registers an EventListener wrapping this object, so
     * the registry keeps a reference to this instance from here on.
     */
    public TaggedDelegate(ListenerRegistry registry, ValueHolder value) {
        this.type = 4;
        this.delegate = value;
        EventListener listener = new EventListener(1, this);
        registry.addListener(listener);
    }

    /**
     * Type 16 keeps its own Bundle copy, so later puts or removes on the caller's bundle do not
     * change what the getters read.
     */
    public TaggedDelegate(Bundle bundle) {
        this.delegate = new Bundle(bundle);
        this.type = 16;
    }

    /**
     * Drops the six-character "gcm.n." prefix for log text. For example, "gcm.n.title" becomes
     * "title", and any other key comes back unchanged.
     */
    public static String stripGcmPrefix(String key) {
        if (key.startsWith("gcm.n.")) {
            return key.substring(6);
        }
        return key;
    }

    public static TaggedDelegate ofCode(String code) {
        // Only a code of exactly one character is looked up. Null, empty or longer codes such as
        // "ab" give UNINITIALIZED, and the result is wrapped as type 23.
        DmaConsentStatus state = !TextUtils.isEmpty(code) && code.length() <= 1 ? ConsentCodes.dmaStatusOf(code.charAt(0)) : DmaConsentStatus.UNINITIALIZED;
        return new TaggedDelegate(23, state);
    }

    // Checks the flag under both the short and the legacy key prefix.
    public static boolean isNotification(Bundle bundle) {
        // The replace turns "gcm.n.e" into "gcm.notification.e". A missing key yields null, which
        // never equals "1".
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Keeps only keys that start with "google.c.a." plus the key "from". The loop iterates the
     * original bundle while removing from the copy, so removals do not disturb the iteration.
     */
    public Bundle stripNonGoogleExtras() {
        Bundle bundle = (Bundle) this.delegate;
        Bundle copy = new Bundle(bundle);
        for (String key : bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                copy.remove(key);
            }
        }
        return copy;
    }

    public boolean getBooleanParam(String key) {
        String rawValue = getRawValue(key);
        // Accepts "1" or "true" in any letter case. Null, empty or any other text gives false,
        // because parseBoolean returns false for those.
        return "1".equals(rawValue) || Boolean.parseBoolean(rawValue);
    }

    /**
     * Returns null when the value is missing, empty or not JSON array text. A parse failure is
     * logged with the key's "gcm.n." prefix removed.
     */
    public JSONArray getJsonArrayParam(String key) {
        JSONArray result = null;
        String rawValue = getRawValue(key);
        if (!TextUtils.isEmpty(rawValue)) {
            try {
                return new JSONArray(rawValue);
            } catch (JSONException ignored) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + rawValue + ", falling back to default");
            }
        }
        return result;
    }

    /**
     * Resolution order: the key's own value first, then a string resource named by key_loc_key,
     * formatted with key_loc_args when present. For example, with no "gcm.n.title" value,
     * "gcm.n.title_loc_key" set to "greet" and "gcm.n.title_loc_args" set to ["5"], the result is
     * resource greet formatted with "5".
     */
    public String getLocalizedString(Resources resources, String packageName, String key) {
        String[] args;
        String rawValue = getRawValue(key);
        if (!TextUtils.isEmpty(rawValue)) {
            return rawValue;
        }
        String locKey = getRawValue(key + "_loc_key");
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        // getIdentifier returns 0 when packageName has no string resource with that name, so null
        // is returned after a warning.
        int identifier = resources.getIdentifier(locKey, "string", packageName);
        if (identifier == 0) {
            Log.w("NotificationParams", stripGcmPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        // Missing or malformed args JSON gives null here, and the resource is then returned
        // without formatting.
        JSONArray argsArray = getJsonArrayParam(key + "_loc_args");
        if (argsArray == null) {
            args = null;
        } else {
            int length = argsArray.length();
            String[] values = new String[length];
            for (int index = 0; index < length; index++) {
                // optString turns each element into text, so a JSON number 5 becomes "5".
                values[index] = argsArray.optString(index);
            }
            args = values;
        }
        if (args == null) {
            return resources.getString(identifier);
        }
        // If the format needs more arguments than were supplied, the exception is caught, logged
        // with the arguments, and null is returned.
        try {
            return resources.getString(identifier, args);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.", e);
            return null;
        }
    }

    /**
     * Returns null for a missing, empty or non-integer value. For example, "42" gives 42, while
     * "4.2" logs a warning and gives null.
     */
    public Integer getIntegerParam(String key) {
        String rawValue = getRawValue(key);
        if (!TextUtils.isEmpty(rawValue)) {
            try {
                return Integer.valueOf(Integer.parseInt(rawValue));
            } catch (NumberFormatException ignored) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + rawValue + ") into an int");
                return null;
            }
        }
        return null;
    }

    // Falls back to the "gcm.notification." form of a "gcm.n." key when only that one is present.
    public String getRawValue(String key) {
        String replaced;
        Bundle bundle = (Bundle) this.delegate;
        // The legacy key is used only when the original key is absent, starts with "gcm.n." and
        // the legacy form is present. For example, a bundle with only "gcm.notification.body"
        // answers a request for "gcm.n.body".
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.") && bundle.containsKey(replaced = !key.startsWith("gcm.n.") ? key : key.replace("gcm.n.", "gcm.notification."))) {
            key = replaced;
        }
        return bundle.getString(key);
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        InsetsImpl impl = insets.impl;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.delegate;
        if (!Objects.equals(coordinatorLayout.lastInsets, insets)) {
            coordinatorLayout.lastInsets = insets;
            // A status bar background is drawn only when the top system window inset is positive.
            boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
            coordinatorLayout.drawStatusBarBackground = hasTopInset;
            // With no top inset and no background, onDraw is skipped.
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View childAt = coordinatorLayout.getChildAt(index);
                    if (childAt.getFitsSystemWindows()) {
                        if (((CoordinatorParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            // Requests layout after storing new insets, so children are laid out again against
            // them.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean closeAll) {
        if (menu instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menu).parentMenu.getRootMenu().close(false);
        }
        PresenterCallback callback = ((ActionMenuPresenter) this.delegate).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, closeAll);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        ActionMenuPresenter presenter = (ActionMenuPresenter) this.delegate;
        // The presenter's own menu is refused before the callback is asked.
        if (menu == presenter.menu) {
            return false;
        }
        ((SubMenuBuilder) menu).item.getClass();
        // Returns false when the presenter has no callback; otherwise the callback decides.
        PresenterCallback callback = presenter.callback;
        return callback != null ? callback.onOpenSubMenu(menu) : false;
    }

    /**
     * Reports every selection as not handled.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item) {
        // Clears all pending hover tasks, since a null token matches everything. It then finds the
        // hovered menu's index in showingMenus and picks the menu after it. For example, with
        // showingMenus [A, B], hovering in A pairs it with B, while hovering in B pairs it with
        // null.
        CascadingMenuPopup popup = (CascadingMenuPopup) this.delegate;
        Handler handler = popup.subMenuHoverHandler;
        handler.removeCallbacksAndMessages(null);
        ArrayList items = popup.showingMenus;
        int size = items.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menu == ((CascadingMenuInfo) items.get(index)).menu) {
                break;
            } else {
                index++;
            }
        }
        // Nothing is scheduled for a menu that is not among popup.showingMenus.
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        CascadingMenuInfo next = nextIndex < items.size() ? (CascadingMenuInfo) items.get(nextIndex) : null;
        // The menu is the token, so onItemHoverExit can cancel this one delayed callback without
        // touching others. The delay is 200 ms.
        handler.postAtTime(new PostedTask(this, next, item, menu, 0), menu, SystemClock.uptimeMillis() + 200L);
    }

    /**
     * Cancels only the delayed task that was posted with this menu as its token.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem menuItem) {
        ((CascadingMenuPopup) this.delegate).subMenuHoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override
    public View getChildAt(int index) {
        return ((LayoutManager) this.delegate).getChildAt(index);
    }

    /**
     * Measures along the horizontal axis: the start is the left padding and the end is the width
     * minus the right padding.
     */
    @Override
    public int getStartAfterPadding() {
        return ((LayoutManager) this.delegate).getPaddingLeft();
    }

    @Override
    public int getEndAfterPadding() {
        // For example, a width of 500 with right padding 16 gives 484.
        LayoutManager layoutManager = (LayoutManager) this.delegate;
        return layoutManager.width - layoutManager.getPaddingRight();
    }

    @Override
    public int getDecoratedStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ListLayoutParams) view.getLayoutParams();
        // For example, a left edge of 100, decorInsets.left of 8 and leftMargin of 4 give 88.
        return view.getLeft() - ((ListLayoutParams) view.getLayoutParams()).decorInsets.left - layoutParams.leftMargin;
    }

    /**
     * For example, a right edge of 200, decorInsets.right of 8 and rightMargin of 4 give 212.
     */
    @Override
    public int getDecoratedEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ListLayoutParams) view.getLayoutParams();
        return view.getRight() + ((ListLayoutParams) view.getLayoutParams()).decorInsets.right + layoutParams.rightMargin;
    }

    @Override
    public Object get() {
        // Every type other than 5 and 9 expects delegate to be a Provider.
        switch (this.type) {
            case 5:
                // Type 5 wraps whatever its provider returns in a new DependentComponent on each
                // call.
                ComponentDependency value = (ComponentDependency) ((Provider) this.delegate).get();
                return new DependentComponent(value);
            case 9:
                // Type 9 reads the Context stored in an InstanceFactory and builds fresh clocks on
                // each call.
                Context context = (Context) ((InstanceFactory) this.delegate).instance;
                WallClock wallClock = new WallClock(27);
                UptimeClock uptimeClock = new UptimeClock(27);
                return new CreationContext(context, wallClock, uptimeClock, 11);
            default:
                // Every other type gets a new SchemaManager for the provided Context, using the
                // current SCHEMA_VERSION and a fixed name string.
                Context applicationContext = (Context) ((Provider) this.delegate).get();
                return new SchemaManager(Integer.valueOf(SchemaManager.SCHEMA_VERSION), applicationContext, "com.google.android.datatransport.events");
        }
    }

    /**
     * Maps install result codes to their names for logging. Any unlisted code, such as 9, logs an
     * empty message. The code is always handed to the receiver afterwards, whatever was logged.
     */
    @Override
    public void onResultReceived(int code, Object error) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Only codes 6, 7 and 8 log at error level, and for them error is cast to Throwable, so it
        // must be a Throwable or null.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) error);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
    }

    @Override
    public void onUploadComplete(String appId, int status, Throwable error, byte[] response, Map headers) {
        ((UploadService) this.delegate).onUploadResult(appId, status, error, response, headers);
    }

    @Override
    public PendingTask then(Object obj) {
        // Runs once settings arrive. With null settings it logs a warning and returns a task
        // already completed with null.
        AppSettings settings = (AppSettings) obj;
        CrashController controller = ((UncaughtExceptionJob) this.delegate).controller;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return TaskCombiner.forResult(null);
        }
        // Otherwise, the returned task completes when both forwarding app exceptions and sending
        // reports on the common worker have finished.
        return TaskCombiner.whenAll(Arrays.asList(new PendingTask[]{CrashController.forwardAppExceptions(controller), controller.reports.sendReports(controller.workers.common, null)}));
    }

    @Override
    public void onComplete(PendingTask task) {
        Exception exception = task.getException();
        // Any exception is wrapped by ResultFailure.createFailure before it reaches resumeWith.
        // Without one, the canceled flag chooses cancel(null) over passing the result.
        if (exception == null) {
            if (task.canceled) {
                ((CancellableContinuation) this.delegate).cancel(null);
                return;
            } else {
                ((CancellableContinuation) this.delegate).resumeWith(task.getResult());
                return;
            }
        }
        ((CancellableContinuation) this.delegate).resumeWith(ResultFailure.createFailure(exception));
    }

    @Override
    public void onProfileCompressed() {
        // Only logs; no state is changed.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        ToolbarActionBar actionBar = (ToolbarActionBar) this.delegate;
        Window.Callback callback = actionBar.windowCallback;
        // If the toolbar overflow menu is showing, panel 108 is reported closed. Otherwise it is
        // reported opened only when onPreparePanel for the options panel returns true.
        if (actionBar.decorToolbar.toolbar.isOverflowMenuShowing()) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public void logAppException(Bundle bundle) {
        ((AnalyticsConnectorImpl) this.delegate).logEvent("clx", "_ae", bundle);
    }

    @Override
    public void logEvent(String origin, String name, Bundle bundle) {
        EventRecorder dispatcher = (EventRecorder) this.delegate;
        if (TextUtils.isEmpty(origin)) {
            Measurement measurement = (Measurement) dispatcher.measurement;
            Clock clock = measurement.clock;
            clock.getClass();
            dispatcher.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
            return;
        }
        dispatcher.getClass();
        throw new IllegalStateException("Unexpected call on client side");
    }

    /**
     * Removes the first weak reference whose referent is this activity; cleared references hold
     * null, so they never match. The window listener is removed whether or not an entry was found.
     */
    public void removeFrameListener(Activity activity) {
        FrameMetricsAggregator tracker = (FrameMetricsAggregator) this.delegate;
        ArrayList activities = tracker.activities;
        int size = activities.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (((WeakReference) activities.get(index)).get() == activity) {
                break;
            } else {
                index++;
            }
        }
        if (index >= 0) {
            activities.remove(index);
        }
        activity.getWindow().removeOnFrameMetricsAvailableListener(tracker.listener);
    }

    public void checkAppInForeground() {
        SessionTracker tracker = (SessionTracker) this.delegate;
        tracker.checkMeasurementCreated();
        Measurement measurement = (Measurement) tracker.measurement;
        MeasurementPreferences prefs = measurement.preferences;
        Measurement.checkCreated(prefs);
        Clock clock = measurement.clock;
        clock.getClass();
        // Nothing happens unless the session has timed out at the current wall time.
        if (prefs.hasSessionTimedOut(System.currentTimeMillis())) {
            Measurement.checkCreated(prefs);
            // prefs.startNewSession is set before the foreground check, so it stays set even when no
            // session starts here.
            prefs.startNewSession.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            // Fills the info for the calling process, so importance describes this app.
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                MeasurementLog logger = measurement.log;
                Measurement.checkCreated(logger);
                logger.verbose.write("Detected application was in foreground");
                clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * For example, if hasSessionTimedOut(t) is true, the flag is set, the session id is cleared,
     * lastSessionTime becomes t, and startSession(t) runs. If it is false and the flag is already
     * clear, only lastSessionTime changes.
     */
    public void updateSession(long timestamp) {
        SessionTracker tracker = (SessionTracker) this.delegate;
        tracker.checkMeasurementCreated();
        tracker.checkPreferencesCreated();
        Measurement measurement = (Measurement) tracker.measurement;
        MeasurementPreferences prefs = measurement.preferences;
        Measurement.checkCreated(prefs);
        if (prefs.hasSessionTimedOut(timestamp)) {
            Measurement.checkCreated(prefs);
            prefs.startNewSession.set(true);
            measurement.getSessionEvents().clearSessionId();
        }
        Measurement.checkCreated(prefs);
        // prefs.lastSessionTime is written before the prefs.startNewSession check, whether or not a
        // session starts. startSession writes it again.
        prefs.lastSessionTime.set(timestamp);
        if (prefs.startNewSession.get()) {
            startSession(timestamp);
        }
    }

    /**
     * Records a new session. It sets the "_sid" user property and stores the id, then logs "_s"
     * carrying "_sid". If a referrer is stored, it also logs "_ssr" with the referrer under
     * "_ffr".
     */
    public void startSession(long timestamp) {
        SessionTracker tracker = (SessionTracker) this.delegate;
        tracker.checkMeasurementCreated();
        Measurement measurement = (Measurement) tracker.measurement;
        // When isEnabled() is false, neither prefs nor any event is touched.
        if (measurement.isEnabled()) {
            MeasurementPreferences prefs = measurement.preferences;
            Measurement.checkCreated(prefs);
            prefs.lastSessionTime.set(timestamp);
            measurement.clock.getClass();
            // The elapsed realtime appears only in the verbose log line; the session values use
            // timestamp.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            MeasurementLog logger = measurement.log;
            Measurement.checkCreated(logger);
            logger.verbose.write("Session started, time", elapsedRealtime);
            // The session id is the timestamp in whole seconds, truncated. For example, 12345 ms
            // gives 12.
            long sessionId = timestamp / 1000L;
            Long boxedSessionId = Long.valueOf(sessionId);
            EventRecorder dispatcher = measurement.events;
            Measurement.checkCreated(dispatcher);
            dispatcher.setUserProperty(timestamp, boxedSessionId, "auto", "_sid");
            Measurement.checkCreated(prefs);
            prefs.sessionId.set(sessionId);
            // prefs.startNewSession is cleared only after the new id is stored in prefs.sessionId.
            prefs.startNewSession.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            Measurement.checkCreated(dispatcher);
            dispatcher.logInternalEvent(timestamp, bundle, "auto", "_s");
            String referrer = prefs.referrer.get();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                Measurement.checkCreated(dispatcher);
                dispatcher.logInternalEvent(timestamp, referrerBundle, "auto", "_ssr");
            }
        }
    }

    public Delay applyBackoff(Delay value) {
        if (value instanceof FixedDelay) {
            // Values that are already FixedDelay are returned unchanged rather than wrapped.
            return value;
        }
        // Other delays are wrapped with the negated offset. For example, an offset of 30 shifts
        // the delay by -30.
        return new ShiftedDelay(-((OffsetSource) this.delegate).getOffset(), value);
    }

}
