package com.sylelor.nashos;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;
import firebase.InitProvider;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import playservices.ServicesVersion;

/**
 * The start example: runs the app on Robolectric, the host, doing the device's part and no more.
 * Run it with {@code mvn -q test -Dtest=Launch}. The tests reuse its device steps.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** The device: Play services installed, the app's process started, back callbacks on. */
    public static void bootDevice() {
        // Installed at exactly the required version and enabled, so the availability check passes;
        // StartupGateTest lowers the version or disables it to reach the other dialogs.
        installPlayServices(ServicesVersion.versionCode, true);
        // Robolectric does not create the manifest's content providers by itself.
        Robolectric.setupContentProvider(InitProvider.class, "com.sylelor.nashos.firebaseinitprovider");
        // The manifest flag enableOnBackInvokedCallback, which aapt can't write.
        ShadowApplication.setEnableOnBackInvokedCallback(true);
    }

    /**
     * StartupGateTest calls this again with other arguments to move between the outdated and
     * disabled states.
     */
    public static void installPlayServices(int versionCode, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = enabled;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** What a tap on Accept in the disclosure stores. */
    public static void acceptDisclosure() {
        // commit writes synchronously, so the value is stored before the activity starts and reads
        // it. Key and value must match what the Accept tap stores.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("prominentDisclosure1", "accepted").commit();
    }

    /** Starts MainActivity with the disclosure accepted and the permissions granted before. */
    public static MainActivity startPastPermissions() {
        acceptDisclosure();
        // Granted up front so the activity asks for none of the three and goes straight to the
        // token fetch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        return start(null);
    }

    public static MainActivity start(Intent intent) {
        // setup runs the whole start sequence up to a resumed, visible activity.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Follows the restart the activity asked for: starts the next activity it launched. */
    public static MainActivity restart(MainActivity activity) {
        // With nothing started, the intent is null and MainActivity starts with a default intent.
        return start(shadowOf(activity).getNextStartedActivity());
    }

    /** Answers the permission request as the system does, and follows the restart a grant brings. */
    public static MainActivity answerPermission(MainActivity activity, boolean grant) {
        // Robolectric records a permission request as an activity started for result; taking it
        // here consumes it, so the next call sees the next request.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] permissions = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (grant) {
            // Granted on the application too, so checks after the restart see the permission held.
            shadowOf((Application) activity.getApplicationContext()).grantPermissions(permissions);
        }
        int[] results = new int[permissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        // A grant is followed by a restart; after a denial the same activity stays.
        return grant ? restart(activity) : activity;
    }

    /** Taps a dialog button and lets the dialog handle it. */
    public static void tap(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        // The click's handling is posted to the main looper; idling runs it, so the dialog's
        // listener has acted when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the background token fetch finish; returns the URL the WebView loaded, or null. */
    public static String awaitPortal(MainActivity activity) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, then null. The fetch runs off the main
        // thread: sleeping lets it finish, idling delivers its callback to the WebView.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            WebView webView = activity.webView;
            if (webView != null && shadowOf(webView).getLastLoadedUrl() != null) {
                return shadowOf(webView).getLastLoadedUrl();
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** Title, message and buttons of a shown dialog. */
    public static String describe(Dialog dialog) {
        AlertDialog alert = (AlertDialog) dialog;
        ShadowAlertDialog shadow = shadowOf(alert);
        StringBuilder text = new StringBuilder("[" + shadow.getTitle() + "] " + shadow.getMessage());
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            // Buttons without text are left out of the description.
            if (alert.getButton(which) != null && alert.getButton(which).getText().length() > 0) {
                text.append(" <").append(alert.getButton(which).getText()).append(">");
            }
        }
        return text.toString();
    }

    @Test
    public void start() throws Exception {
        bootDevice();
        MainActivity activity = start(null);
        Dialog disclosure = ShadowDialog.getLatestDialog();
        System.out.println("dialog: " + describe(disclosure));
        tap(disclosure, AlertDialog.BUTTON_POSITIVE);
        System.out.println("tapped Accept");
        activity = restart(activity);
        // Each grant restarts the activity; the loop ends when the new activity requests nothing.
        while (shadowOf(activity).getLastRequestedPermission() != null) {
            System.out.println("granted: " + Arrays.toString(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
            activity = answerPermission(activity, true);
        }
        System.out.println("loaded: " + awaitPortal(activity));
    }
}
