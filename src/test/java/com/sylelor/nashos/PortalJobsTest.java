/*
 * Drives MainActivity's WebView portal on Robolectric, starting from the state Launch leaves it
 * in, and checks back navigation, the focus taken after a page finishes, link routing, SSL
 * prompts, the file chooser, downloads and geolocation. Each test gets a fresh activity whose
 * portal has loaded, then calls the WebView client, the chrome client or the download listener
 * directly with hand-made arguments. Dialogs are read as the latest one shown and answered with
 * Launch.tap. Where Robolectric lacks a device behaviour, the test supplies its own WebView
 * subclass or back dispatch.
 */
package com.sylelor.nashos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Looper;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PortalJobsTest {
    private MainActivity activity;
    private WebView webView;

    /**
     * Boots the device, starts past the disclosure and the permissions, waits for the first load,
     * and keeps the WebView that load used. Tests that swap in a RenderedWebView still reach the
     * clients through this original view.
     */
    @Before
    public void openPortal() throws Exception {
        Launch.bootDevice();
        activity = Launch.startPastPermissions();
        Launch.awaitPortal(activity);
        webView = activity.webView;
    }

    private AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Sends a main-frame GET with a user gesture to the activity's WebViewClient. A true result
     * means the client handled the URL itself and the WebView does not load it.
     */
    private boolean follow(String url) {
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request);
    }

    /**
     * Focus is the renderer's business on a device, and Robolectric's WebView has none: this one
     * keeps focus as a rendered WebView does.
     */
    static final class RenderedWebView extends WebView {
        /**
         * Set by any requestFocus call and never cleared, so once the view is focused it stays
         * focused.
         */
        boolean focused;

        RenderedWebView(Context context) {
            super(context);
        }

        @Override
        public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
            focused = true;
            return true;
        }

        @Override
        public boolean isFocused() {
            return focused;
        }
    }

    /** A back press as the system delivers it from API 33: to the top back callback. */
    private void pressBack() {
        // Calls the topmost registered OnBackInvokedCallback, so the press goes to whichever
        // callback sits on top.
        activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher().getTopCallback().onBackInvoked();
    }

    @Test
    public void backGoesBackInHistoryOrAsksBeforeExiting() throws Exception {
        RenderedWebView rendered = new RenderedWebView(activity);
        activity.webView = rendered;
        shadowOf(rendered).setCanGoBack(true);
        // The view could go back, but while it is unfocused back does not move in history; it
        // shows the exit dialog instead, which No then dismisses.
        pressBack();
        assertEquals(0, shadowOf(rendered).getGoBackInvocations());
        Launch.tap(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        rendered.requestFocus();
        // Once the view is focused, the same press goes back one step.
        pressBack();
        assertEquals(1, shadowOf(rendered).getGoBackInvocations());

        shadowOf(rendered).setCanGoBack(false);
        // Resetting ensures the dialog checked next comes from this press and not from an earlier
        // one.
        ShadowDialog.reset();
        pressBack();
        assertEquals("[Nashos] Do you really want to exit? <Yes> <No>", Launch.describe(latestDialog()));
        Launch.tap(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(latestDialog().isShowing());
        assertFalse(activity.isFinishing());

        File cacheDir = activity.getCacheDir();
        File cached = new File(cacheDir, "page/cached.html");
        cached.getParentFile().mkdirs();
        // The file sits in a subdirectory, which checks that confirming exit deletes the whole
        // cache directory, not just the files at its top.
        assertTrue(cached.createNewFile());
        pressBack();
        Launch.tap(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(cacheDir.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFinishedPageShowsAndTakesFocusFiveSecondsLater() {
        RenderedWebView rendered = new RenderedWebView(activity);
        activity.webView = rendered;
        // Hides the original view first, so the page-finished call has to make it visible again;
        // focus is then checked on the swapped-in view.
        webView.setVisibility(View.INVISIBLE);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, activity.homeUrl);
        assertEquals(View.VISIBLE, webView.getVisibility());
        // Focus is delayed: at 4900 ms the view is still unfocused, and the last 100 ms bring the
        // clock to 5000 ms, when focus arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(rendered.isFocused());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(rendered.isFocused());
    }

    @Test
    public void listedDomainsStayAndOtherLinksOpenAnotherApp() {
        // With activity checks on, a scheme that no app resolves is still reported as handled and
        // produces a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(follow("unknown:x"));
        assertEquals("No app can open this link.", ShadowToast.getTextOfLatestToast());
        shadowOf(activity.getApplication()).checkActivities(false);
        // A listed domain returns false and starts nothing, so the page loads inside the WebView.
        assertFalse(follow("https://www.paypal.com/checkout"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Any other web link, and a tel link, are handed out as an ACTION_VIEW intent and reported
        // as handled.
        assertTrue(follow("https://elsewhere.example/page"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(follow("tel:5551234"));
        assertEquals("tel:5551234", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void anSslErrorAsksAndCancelCancelsTheLoad() {
        boolean[] cancelled = {false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        SslError error = new SslError(SslError.SSL_EXPIRED, (android.net.http.SslCertificate) null, "https://portal.example/");
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, handler, error);
        // The dialog message follows from the SSL_EXPIRED code, so passing a null certificate is
        // enough here.
        assertEquals("The certificate has expired", String.valueOf(shadowOf(latestDialog()).getMessage()));
        // The negative button calls cancel on the handler.
        Launch.tap(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(cancelled[0]);
    }

    @Test
    public void theFileChooserHandsTheChosenImageToThePage() {
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = camera.activityInfo.name = "camera";
        // Registers an app for image capture, so the chooser has a camera intent to offer.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent("android.media.action.IMAGE_CAPTURE"), camera);
        List<Object> answers = new ArrayList<>();
        ValueCallback<Uri[]> earlier = answers::add;
        ValueCallback<Uri[]> callback = answers::add;
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, earlier, null);
        // A second chooser request first answers the pending callback with null, so the earlier
        // callback receives exactly one answer, and it is null.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, null);
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 1 is the code later passed to onActivityResult to route the result back to
        // the page.
        assertEquals(1, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        assertEquals("Image Chooser", started.intent.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("image/*", ((Intent) started.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Intent capture = (Intent) started.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        // The camera intent writes its picture to the path of cameraImageUri.
        assertEquals(Uri.parse(activity.cameraImageUri).getPath(), ((Uri) capture.getParcelableExtra("output")).getPath());

        // A result carrying data is passed on as a one-element Uri array, and the pending callback
        // is then cleared so it cannot be answered twice.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://images/7")));
        assertArrayEquals(new Uri[] {Uri.parse("content://images/7")}, (Uri[]) answers.get(1));
        assertNull(activity.filePathCallback);

        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, null);
        // A cancelled result answers the callback with null.
        activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertNull(answers.get(2));
    }

    @Test
    public void aDownloadIsQueuedAndItsCompletionToldOnce() {
        shadowOf(webView).getDownloadListener().onDownloadStart("https://portal.example/files/report.pdf", "agent/1.0",
                "attachment; filename=\"report.pdf\"", "application/pdf", 1024L);
        // The file name is taken from the quoted filename in the Content-Disposition value.
        assertEquals("report.pdf", activity.downloadFileName);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertTrue(shadowOf(request).getRequestHeaders().contains(android.util.Pair.create("User-Agent", "agent/1.0")));
        // The request carries the page's user agent and saves the file under that name in a
        // Download directory.
        assertTrue(shadowOf(request).getDestination().toString().endsWith("Download/report.pdf"));

        // The completion broadcast shows one toast, and the receiver is unregistered afterwards,
        // so a later completion is not reported again.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Downloaded report.pdf", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
    }

    @Test
    public void geolocationIsAskedAndThePageCanShowAToast() {
        boolean[] granted = {false};
        // The flag becomes true only when the callback allows access and does not retain the
        // grant.
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> granted[0] = allow && !retain;
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://portal.example", callback);
        assertFalse(granted[0]);
        // Nothing is granted until the dialog is answered; Yes allows access for this request
        // only.
        Launch.tap(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(granted[0]);
        // The JavaScript bridge's showToast shows the given text unchanged.
        activity.jsBridge.showToast("Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }
}
