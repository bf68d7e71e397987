/*
 * Lets one class serve many callback interfaces: the constructor's kind number and the runtime
 * type of payload decide which behaviour a given instance has. Most interface methods cast payload
 * to the type they need without checking, so calling a method on a wrapper built for another
 * purpose fails with ClassCastException. Only onComplete and toString switch on kind; the
 * one-argument constructor also uses kind to build its own payload. On a successful task,
 * onComplete's default branch sets up MainActivity's WebView, loads the start page with version,
 * device token and scale appended as query parameters, and then installs the page clients.
 */
package app.util;

import accessibility.NodeInfo;
import accessibility.NodeProvider;
import accessibility.ViewCommand;

import activityresult.ActivityResult;
import activityresult.ResultCallback;

import android.content.ClipData;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.work.impl.WorkDatabase;

import app.webview.DownloadStartListener;
import app.webview.FileChooserChromeClient;
import app.webview.SslAwareWebViewClient;

import checks.NullChecks;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sylelor.nashos.MainActivity;
import com.sylelor.nashos.R;

import encoders.ObjectEncoder;

import executors.HandlerExecutor;

import firebase.AppInstance;

import fragments.FragmentBase;
import fragments.FragmentHostActivity;
import fragments.FragmentRegistry;
import fragments.LaunchedFragment;

import gmsapi.ClientConnection;

import gmsclient.ConnectionFailedCallback;
import gmsclient.ConnectionReportCallback;
import gmsclient.ServiceClient;

import gmsresult.ConnectionOutcome;

import hooks.StateHook;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;

import jsonencoding.JsonEncoderConfig;
import jsonencoding.JsonEncoderContext;

import options.MutableOptions;
import options.OptionKey;
import options.Options;

import playtasks.CompletionListener;
import playtasks.Continuation;
import playtasks.ContinuationListener;
import playtasks.PendingTask;
import playtasks.TaskExecutors;

import targets.TargetOptions;

import taskcallbacks.TaskCallback;

import taskutil.TaskCombiner;

import viewcompat.ContentInfoAccess;

public class ObjectWrapper implements ResultCallback, Continuation, CompletionListener, ObjectEncoder, ViewCommand, ConnectionReportCallback, ConnectionFailedCallback, ContentInfoAccess, StateHook {
    /**
     * Object the wrapper acts on; its type must match whichever interface method is called. It is
     * public and not final, so it can be replaced after construction.
     */
    public Object payload;

    /**
     * Fixed at construction; chooses the branch in onComplete and toString and the payload built
     * by the one-argument constructor (14 is used by the ContentInfo constructor, 7 selects the
     * latch branch in onComplete).
     */
    public final int kind;

    /**
     * Valid only when payload is a ContentInfo, which the ContentInfo constructor guarantees; the
     * wrapped object itself is returned.
     */
    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.payload;
    }

    /**
     * getClip, getFlags and getSource each re-cast payload and forward to the wrapped ContentInfo.
     */
    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.payload).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.payload).getFlags();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.payload).getSource();
    }

    @Override
    public void onConnectionFailed(ConnectionOutcome outcome) {
        ((ClientConnection) this.payload).handleConnectionFailure(outcome);
    }

    /**
     * A status code of 0 makes the client request its service at once with its current scope set;
     * any other code goes to the client's failure callback, and is dropped if that callback is
     * null.
     */
    @Override
    public void onReportServiceBinding(ConnectionOutcome outcome) {
        ServiceClient client = (ServiceClient) this.payload;
        if (outcome.statusCode == 0) {
            client.requestService(null, client.getScopeSet());
            return;
        }
        ConnectionFailedCallback callback = client.failedCallback;
        if (callback != null) {
            callback.onConnectionFailed(outcome);
        }
    }

    /**
     * The given task is not read; payload is copied into a fresh list so TaskCombiner.whenAll gets
     * a list separate from the stored one.
     */
    @Override
    public Object buildResult(PendingTask task) {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((List) this.payload);
        return TaskCombiner.whenAll(arrayList);
    }

    @Override
    public void deliverActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        FragmentRegistry registry = (FragmentRegistry) this.payload;
        // pollLast takes and removes the most recently launched entry, so results are matched
        // last-in first-out, and the entry is gone even when no fragment is found for it.
        LaunchedFragment launched = registry.launchedFragments.pollLast();
        if (launched == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = launched.who;
        int requestCode = launched.requestCode;
        FragmentBase fragment = registry.store.findByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onActivityResult(requestCode, result.resultCode, result.data);
    }

    /**
     * No virtual nodes are provided: this returns null for every id, as findFocus does for every
     * focus type, and performAction refuses every action.
     */
    public NodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    public NodeInfo findFocus(int focus) {
        return null;
    }

    @Override
    public void onComplete(PendingTask task) {
        Object obj = this.payload;
        switch (this.kind) {
            // Any completion, successful or not, counts the latch down once, releasing waiters
            // when it reaches zero.
            case 7:
                ((CountDownLatch) obj).countDown();
                return;
            default:
                MainActivity mainActivity = (MainActivity) obj;
                // On failure the activity shows a toast and closes, and none of the WebView setup
                // below runs.
                if (!task.isSuccessful()) {
                    Toast.makeText(mainActivity.getApplicationContext(), "This device is unsupported.", Toast.LENGTH_SHORT).show();
                    mainActivity.finish();
                    return;
                }
                FirebaseMessaging firebaseMessaging;
                // Lookup of the messaging instance is serialized on the FirebaseMessaging class.
                synchronized (FirebaseMessaging.class) {
                    firebaseMessaging = FirebaseMessaging.getInstance(AppInstance.getDefault());
                }
                PendingTask tokenTask = firebaseMessaging.tokenTask;
                TaskCallback callback = new TaskCallback(6);
                // Dereferences tokenTask so a null task fails here with NullPointerException
                // before a listener is built.
                tokenTask.getClass();
                HandlerExecutor executor = TaskExecutors.mainThread;
                PendingTask resultTask = new PendingTask();
                // The listener runs TaskCallback(6) on the main-thread executor when the token
                // task finishes and feeds resultTask; it is queued before flushIfComplete so it is
                // in the queue whenever that flush runs.
                ContinuationListener listener = new ContinuationListener(executor, callback, resultTask);
                tokenTask.listenerQueue.add(listener);
                tokenTask.flushIfComplete();
                try {
                    // If the package lookup fails, versionName keeps its previous value, possibly
                    // null, and that value is still appended below.
                    mainActivity.versionName = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException unused) {
                }
                mainActivity.appVersionParam = "&appVersion=" + mainActivity.versionName;
                // The token comes from the task passed to onComplete, not from tokenTask above;
                // the scale is the display density, e.g. 2.0 gives "&deviceScale=2.0".
                mainActivity.deviceTokenParam = "&deviceToken=" + task.getResult();
                mainActivity.deviceScaleParam = "&deviceScale=" + mainActivity.getResources().getDisplayMetrics().density;
                // Portrait only, following the sensor between the two portrait rotations.
                mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                WebView webView = mainActivity.findViewById(R.id.activity_main_webview);
                mainActivity.webView = webView;
                webView.setVerticalScrollBarEnabled(false);
                mainActivity.webView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                // Exposes jsBridge to page scripts under the name "Android"; it is registered
                // before loadUrl so the first page sees it.
                mainActivity.webView.addJavascriptInterface(mainActivity.jsBridge, "Android");
                mainActivity.webView.setKeepScreenOn(true);
                WebView loadTarget = mainActivity.webView;
                StringBuilder urlBuilder = new StringBuilder();
                urlBuilder.append(mainActivity.homeUrl);
                urlBuilder.append(mainActivity.appVersionParam);
                urlBuilder.append(mainActivity.deviceTokenParam);
                urlBuilder.append(mainActivity.deviceScaleParam);
                // The URL is homeUrl with the three parameters concatenated, e.g. homeUrl +
                // "&appVersion=<versionName>&deviceToken=<token>&deviceScale=2.0"; no '?' is
                // added, so homeUrl must already hold a query. This load is started before the
                // settings below, including JavaScript, are applied.
                loadTarget.loadUrl(urlBuilder.toString());
                mainActivity.webView.getSettings().setLoadWithOverviewMode(true);
                mainActivity.webView.getSettings().setTextZoom(100);
                mainActivity.webView.getSettings().setSupportZoom(false);
                mainActivity.webView.getSettings().setUseWideViewPort(true);
                mainActivity.webView.getSettings().setDisplayZoomControls(false);
                mainActivity.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                mainActivity.webView.setScrollbarFadingEnabled(true);
                mainActivity.webView.getSettings().setJavaScriptEnabled(true);
                mainActivity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                // Every load skips the HTTP cache and goes to the network.
                mainActivity.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                mainActivity.webView.getSettings().setDomStorageEnabled(true);
                mainActivity.webView.getSettings().setDatabaseEnabled(true);
                mainActivity.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                mainActivity.webView.getSettings().setGeolocationEnabled(true);
                // First removes the "; wv" token from the default user agent, then appends a fixed
                // suffix to the result, so the page sees one string with both changes.
                mainActivity.webView.getSettings().setUserAgentString(mainActivity.webView.getSettings().getUserAgentString().replace("; wv", ""));
                mainActivity.webView.getSettings().setUserAgentString(mainActivity.webView.getSettings().getUserAgentString() + " [ANOS]");
                CookieManager cookieManager = CookieManager.getInstance();
                // Cookies are accepted for this WebView, for file-scheme URLs, and from third
                // parties.
                cookieManager.setAcceptCookie(true);
                cookieManager.acceptCookie();
                CookieManager.setAcceptFileSchemeCookies(true);
                cookieManager.setAcceptCookie(true);
                CookieManager.getInstance().setAcceptThirdPartyCookies(mainActivity.webView, true);
                cookieManager.getCookie("https://portal.example/m/index.php");
                // Each client is handed this wrapper rather than the activity itself.
                mainActivity.webView.setWebViewClient(new SslAwareWebViewClient(this));
                mainActivity.webView.setWebChromeClient(new FileChooserChromeClient(this));
                mainActivity.webView.setDownloadListener(new DownloadStartListener(this));
                return;
        }
    }

    public boolean performAction(int virtualViewId, int action, Bundle bundle) {
        return false;
    }

    @Override
    public boolean slideOutView(View view) {
        boolean slideLeft = false;
        // Returns false without moving the view when the behaviour refuses to dismiss it.
        if (!((SwipeDismissBehavior) this.payload).canSwipeDismissView(view)) {
            return false;
        }
        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.payload;
        int direction = swipeDismissBehavior.swipeDirection;
        // Direction 0 in a right-to-left layout or 1 in a left-to-right layout slides left; other
        // combinations slide right.
        if ((direction == 0 && rtl) || (direction == 1 && !rtl)) {
            slideLeft = true;
        }
        // Offset equals the full width: a left-to-right view 300 wide with direction 1 moves by
        // -300, after which it is made fully transparent and the listener, if any, is told.
        int width = slideLeft ? 0 - view.getWidth() : view.getWidth();
        view.offsetLeftAndRight(width);
        view.setAlpha(0.0f);
        if (swipeDismissBehavior.listener != null) {
            swipeDismissBehavior.listener.onDismiss(view);
        }
        return true;
    }

    public void markStateNotSaved() {
        ((FragmentHostActivity) this.payload).controller.markStateNotSaved();
    }

    /**
     * Encodes obj with the object, value and fallback encoders from the payload config; an
     * IOException is swallowed, so the caller gets whatever text was written before it, possibly
     * empty.
     */
    public String toJsonString(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonEncoderConfig config = (JsonEncoderConfig) this.payload;
            JsonEncoderContext context = new JsonEncoderContext(stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
            context.add(obj);
            context.finish();
            context.jsonWriter.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    @Override
    public String toString() {
        // Only kind 14 wraps the payload in "ContentInfoCompat{...}"; other kinds use
        // Object.toString.
        switch (this.kind) {
            case 14:
                return "ContentInfoCompat{" + this.payload + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Stores both values as given; nothing checks that payload suits kind.
     */
    public ObjectWrapper(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public ObjectWrapper(ContentInfo contentInfo) {
        this.kind = 14;
        // Dereferences contentInfo so a null argument throws NullPointerException before anything
        // is stored.
        contentInfo.getClass();
        this.payload = contentInfo;
    }

    public ObjectWrapper(WorkDatabase workDatabase) {
        this.kind = 18;
        NullChecks.checkParameter("workDatabase", workDatabase);
        this.payload = workDatabase;
    }

    public ObjectWrapper(ArrayList list) {
        this.kind = 3;
        // Copies the list so later changes to the caller's list do not reach payload.
        this.payload = new ArrayList<>(list);
    }

    public ObjectWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                // Kind 4 nests a kind-6 wrapper, whose own payload is a new PendingTask.
                this.payload = new ObjectWrapper(6);
                return;
            case 6:
                this.payload = new PendingTask();
                return;
            case 8:
                // Kind 8 starts its counter at -2; kind 10 leaves payload null.
                this.payload = new AtomicLong(-2L);
                return;
            case 10:
                return;
            case 15:
                // Kind 15 hands this to the provider while construction is still running, though
                // kind is already set.
                this.payload = new NodeProvider(this);
                return;
            default:
                // Options bundle whose target class must be ParcelAndTypefaceHelper; a unique name is added when missing.
                Options options = new MutableOptions(new TreeMap(Options.KEY_COMPARATOR));
                this.payload = options;
                OptionKey classOption = TargetOptions.CLASS_OPTION;
                Object name = null;
                Object target = null;
                try {
                    // An IllegalArgumentException from retrieve is treated as no class set,
                    // leaving target null.
                    target = options.retrieve(classOption);
                } catch (IllegalArgumentException unused) {
                }
                Class targetClass = (Class) target;
                // Any class already present other than ParcelAndTypefaceHelper is rejected; null
                // or that same class passes and is then written.
                if (targetClass != null && !targetClass.equals(ParcelAndTypefaceHelper.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
                }
                MutableOptions mutableOptions = (MutableOptions) this.payload;
                mutableOptions.insert(TargetOptions.CLASS_OPTION, ParcelAndTypefaceHelper.class);
                OptionKey nameOption = TargetOptions.NAME_OPTION;
                try {
                    name = mutableOptions.retrieve(nameOption);
                } catch (IllegalArgumentException unused) {
                }
                // A name is only generated when none exists, e.g. the helper's canonical name,
                // "-", then a random UUID.
                if (name == null) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(ParcelAndTypefaceHelper.class.getCanonicalName());
                    builder.append("-");
                    builder.append(UUID.randomUUID());
                    mutableOptions.insert(TargetOptions.NAME_OPTION, builder.toString());
                }
                return;
        }
    }
}
