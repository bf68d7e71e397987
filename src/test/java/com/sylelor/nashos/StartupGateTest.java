/*
 * Robolectric tests of the gates MainActivity passes before it loads its web portal, in the order
 * the tests show. They are a disclosure dialog, a Google Play services check, runtime permissions
 * asked one at a time, a network check and a push token fetch. Launch.bootDevice runs before every
 * test, and the Launch helpers start or restart the activity and answer its dialogs and permission
 * prompts. The disclosure answer and the token are stored in SharedPreferences, and the tests rely
 * on this to check that a later start skips what an earlier one settled.
 */
package com.sylelor.nashos;

import static com.sylelor.nashos.Launch.acceptDisclosure;
import static com.sylelor.nashos.Launch.answerPermission;
import static com.sylelor.nashos.Launch.awaitPortal;
import static com.sylelor.nashos.Launch.restart;
import static com.sylelor.nashos.Launch.start;
import static com.sylelor.nashos.Launch.startPastPermissions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import app.util.ObjectWrapper;
import app.webview.DownloadStartListener;
import app.webview.FileChooserChromeClient;
import app.webview.JsBridge;
import app.webview.SslAwareWebViewClient;
import java.io.IOException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import playservices.ServicesAvailability;
import playservices.ServicesVersion;
import playtasks.PendingTask;

@RunWith(RobolectricTestRunner.class)
public class StartupGateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void bootDevice() {
        Launch.bootDevice();
    }

    /**
     * getLatestDialog returns the most recently shown dialog, or null once ShadowDialog.reset has
     * run.
     */
    private AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * This reads only the first permission of the latest request. If nothing was requested,
     * getLastRequestedPermission is null and this throws NullPointerException.
     */
    private String requested(MainActivity activity) {
        return shadowOf(activity).getLastRequestedPermission().requestedPermissions[0];
    }

    @Test
    public void disclosureDenyClosesAndAcceptIsRemembered() {
        MainActivity activity = start(null);
        // describe renders a dialog as its title in brackets, then its message, then each button
        // label in angle brackets.
        assertEquals("[Nashos] " + context.getString(R.string.prominent_disclosure1) + " <Accept> <Deny>", Launch.describe(latestDialog()));
        // The dialog is not cancelable, so it can only be closed through Accept or Deny.
        assertFalse(shadowOf(latestDialog()).isCancelable());
        // No permission is requested while the disclosure is still unanswered.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        Launch.tap(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());

        activity = start(null);
        // Accept stores "accepted" under prominentDisclosure1 in the "settings" preferences. It
        // also finishes the activity, so a restart is needed to get further.
        Launch.tap(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("accepted", context.getSharedPreferences("settings", 0).getString("prominentDisclosure1", null));
        assertTrue(activity.isFinishing());
        // Clearing the latest dialog first means the null check below proves that the restarted
        // activity showed no dialog.
        ShadowDialog.reset();
        MainActivity next = restart(activity);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Manifest.permission.GET_ACCOUNTS, requested(next));
    }

    @Test
    public void unavailablePlayServicesShowTheErrorDialogAndStop() {
        // With the disclosure already accepted, start goes straight to the Play services check.
        acceptDisclosure();
        shadowOf(context.getPackageManager()).removePackage("com.google.android.gms");
        MainActivity activity = start(null);
        assertTrue(Launch.describe(latestDialog()).contains("missing"));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        Launch.tap(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        // The positive button opens the Play Store listing for Play services through a market:
        // URI.
        assertEquals("market://details?id=com.google.android.gms", shadowOf(activity).getNextStartedActivityForResult().intent.getDataString());

        // A version one below ServicesVersion.versionCode gives the "update" dialog. With the
        // required version but false as the second argument, the dialog asks to "enable" instead.
        Launch.installPlayServices(ServicesVersion.versionCode - 1, true);
        start(null);
        assertTrue(Launch.describe(latestDialog()).contains("update"));
        Launch.installPlayServices(ServicesVersion.versionCode, false);
        start(null);
        assertTrue(Launch.describe(latestDialog()).contains("enable"));
    }

    @Test
    public void anotherPlayServicesStatusFinishesWithAToast() {
        ServicesAvailability device = ServicesAvailability.instance;
        // Every check returns 18, which the activity answers with the incompatible toast and
        // finish rather than with a dialog. The finally block puts the saved instance back so that
        // later tests see the normal device.
        ServicesAvailability.instance = new ServicesAvailability() {
            @Override
            public int checkAvailability(Context c, int required) {
                return 18;
            }
        };
        try {
            MainActivity activity = start(null);
            assertEquals("This device is incompatible.", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
        } finally {
            ServicesAvailability.instance = device;
        }
    }

    @Test
    public void permissionsAreAskedOneAtATimeAndAgainUntilADenialIsFinal() throws Exception {
        acceptDisclosure();
        // With a rationale to show, a GET_ACCOUNTS denial is not final, so the same permission is
        // requested again.
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.GET_ACCOUNTS, true);
        MainActivity activity = start(null);
        assertEquals(Manifest.permission.GET_ACCOUNTS, requested(activity));
        answerPermission(activity, false);
        assertFalse(activity.isFinishing());
        assertEquals(Manifest.permission.GET_ACCOUNTS, requested(activity));
        activity = answerPermission(activity, true);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, requested(activity));
        // Location is denied without a rationale, so the denial is final. After the restart, the
        // activity moves on to POST_NOTIFICATIONS instead of asking for location again.
        activity = restart(answerPermission(activity, false));
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, requested(activity));
        activity = answerPermission(activity, true);
        // Once POST_NOTIFICATIONS, the last of the three, is granted, no further request is made
        // and the portal loads.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(awaitPortal(activity).startsWith(activity.homeUrl));
    }

    @Test
    public void withoutANetworkNothingLoads() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a toast is shown and webView is never created.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = startPastPermissions();
        assertEquals("Check your network connection.", ShadowToast.getTextOfLatestToast());
        assertNull(activity.webView);
    }

    @Test
    public void theTokenOpensThePortalAndIsKeptForTheNextStart() throws Exception {
        MainActivity activity = startPastPermissions();
        String url = awaitPortal(activity);
        String token = context.getSharedPreferences("com.google.android.gms.appid", 0).getString("token", null);
        float density = context.getResources().getDisplayMetrics().density;
        // The URL is homeUrl followed by the app version, the stored token and the screen density.
        // For example, with token abc and density 2.0 it ends "&deviceToken=abc&deviceScale=2.0".
        assertEquals(activity.homeUrl + "&appVersion=1.0&deviceToken=" + token + "&deviceScale=" + density, url);
        WebView webView = activity.webView;
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        String userAgent = webView.getSettings().getUserAgentString();
        // The user agent gets " [ANOS]" appended, and the "; wv" WebView marker is removed from
        // it.
        assertTrue(userAgent.endsWith(" [ANOS]") && !userAgent.contains("; wv"));
        assertTrue(shadowOf(webView).getJavascriptInterface("Android") instanceof JsBridge);
        assertTrue(shadowOf(webView).getWebViewClient() instanceof SslAwareWebViewClient);
        assertTrue(shadowOf(webView).getWebChromeClient() instanceof FileChooserChromeClient);
        assertTrue(shadowOf(webView).getDownloadListener() instanceof DownloadStartListener);

        activity.finish();
        // The second start loads the identical URL, which means the token kept in preferences is
        // reused.
        assertEquals(url, awaitPortal(startPastPermissions()));
    }

    @Test
    public void aFailedTokenFetchFinishesWithAToast() {
        MainActivity activity = start(null);
        PendingTask failed = new PendingTask();
        failed.setException(new IOException("SERVICE_NOT_AVAILABLE"));
        // This drives the completion callback directly: ObjectWrapper kind 9, bound to the
        // activity, is handed a task that failed with an IOException.
        new ObjectWrapper(9, activity).onComplete(failed);
        assertEquals("This device is unsupported.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(activity.webView);
    }
}
