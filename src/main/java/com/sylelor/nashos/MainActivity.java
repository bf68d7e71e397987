/*
 * Hosts the app's WebView screen and runs a startup chain in onCreate. The chain is a services
 * availability check, then a prominent disclosure stored in shared preferences, then one runtime
 * permission at a time, then a network check before a messaging token is fetched.
 * onRequestPermissionsResult either asks again or restarts the activity, so onCreate resumes the
 * chain; permissions whose denial is final are marked as intent extras. The activity also answers
 * a pending file-chooser callback from onActivityResult. When the WebView cannot go back, back
 * asks the user to confirm exit.
 */
package com.sylelor.nashos;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.lifecycle.ActionRunnable;

import app.util.ObjectWrapper;
import app.webview.CancelDialogClickListener;
import app.webview.ClearCacheClickListener;
import app.webview.DialogButtonClickListener;
import app.webview.JsBridge;
import app.webview.ProminentDisclosureClickListener;

import appbase.CompatActivity;

import backnav.BackCallback;
import backnav.BackCallbacks;

import com.google.firebase.messaging.FirebaseMessaging;

import contentcompat.PermissionStatus;

import corecompat.ActivityHelper;

import firebase.AppInstance;

import java.io.File;
import java.util.Objects;

import playservices.ServicesAvailability;
import playservices.ServicesVersion;

import tasks.TaskSource;

public class MainActivity extends CompatActivity {
    public final String homeUrl = "https://portal.example/m/index.php?deviceType=android";
    /**
     * Created in the constructor with its mainActivity field set to this activity, before any
     * lifecycle call.
     */
    public final JsBridge jsBridge;
    /**
     * May be null; handleBackPress checks it before use.
     */
    public WebView webView;
    public String pendingUrl;
    public String appVersionParam;
    public String deviceScaleParam;
    public String versionName;
    public String deviceTokenParam;
    /**
     * All three permission request codes below derive from this value, one apart, so the result
     * handler can tell which request was answered.
     */
    public final static int BASE_CODE;
    static {
        BASE_CODE = 0;
    }
    /**
     * These boxed Integers unbox when compared with the int requestCode, so the == checks compare
     * the values 0, 1 and 2.
     */
    public final Integer accountsRequestCode = BASE_CODE;
    public final Integer locationRequestCode = BASE_CODE + 1;
    public final Integer notificationRequestCode = BASE_CODE + 2;

    /**
     * Kept as a string; onActivityResult parses it when the chooser returns OK with no data.
     */
    public String cameraImageUri;

    public String downloadFileName;

    /**
     * Pending chooser callback; it is answered at most once for request code 1 and then cleared.
     */
    public ValueCallback filePathCallback;

    /**
     * Wires the bridge to this instance at construction, so the bridge holds the activity before
     * onCreate runs.
     */
    public MainActivity() {
        JsBridge bridge = new JsBridge();
        bridge.mainActivity = this;
        this.jsBridge = bridge;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only the exact stored string "accepted" lets startup go past the disclosure; a missing
        // or different value shows the dialog below.
        SharedPreferences sharedPreferences =  getSharedPreferences(getString(R.string.settingsfile), Context.MODE_PRIVATE);
        String prominentDisclosure1Accepted = sharedPreferences.getString("prominentDisclosure1", null);
        // From API 33 on, back goes through a dispatcher callback, and onBackPressed only acts
        // below that level, so one press is never handled twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BackCallbacks.register(getOnBackInvokedDispatcher(), new BackCallback(3, this));
        }
        ServicesAvailability availability = ServicesAvailability.instance;
        int status = availability.checkAvailability(this, ServicesVersion.versionCode);
        // Only status 0 lets startup continue. Statuses 1, 2, 3 and 9 show the library's error
        // dialog with request code 9000, and any other nonzero status shows a toast and finishes.
        // Either way onCreate returns here.
        if (status != 0) {
            if (status != 1 && status != 2 && status != 3 && status != 9) {
               Toast toast = Toast.makeText(getApplicationContext(), "This device is incompatible.", Toast.LENGTH_SHORT);
               toast.show();
               finish();
            } else {
               Dialog dialog = availability.createErrorDialog(this, status, 9000, null);
               Objects.requireNonNull(dialog).show();
            }
           return;
        }
        // Permissions are asked one at a time, returning after each request; the result handler
        // restarts the activity so this chain runs again and moves on to the next missing
        // permission. A permission whose denial is final is marked in the intent and skipped.
        if (prominentDisclosure1Accepted != null && prominentDisclosure1Accepted.equals("accepted")) {
           if (PermissionStatus.check(this, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED && !getIntent().hasExtra(Manifest.permission.GET_ACCOUNTS)) {
               ActivityHelper.requestPermissions(this, new String[]{Manifest.permission.GET_ACCOUNTS}, accountsRequestCode);
               return;
           }
           if (PermissionStatus.check(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && !getIntent().hasExtra(Manifest.permission.ACCESS_FINE_LOCATION)) {
               ActivityHelper.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, locationRequestCode);
               return;
           }
           if (PermissionStatus.check(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && !getIntent().hasExtra(Manifest.permission.POST_NOTIFICATIONS)) {
               // Below API 33 this check neither requests nor returns, so startup moves on to the
               // network check even without the notification permission.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { ActivityHelper.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, notificationRequestCode); return; }
           }
           ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
           // The network must be reported, available and connected; otherwise a toast is shown and
           // onCreate ends without fetching a token.
           if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
               FirebaseMessaging firebaseMessaging;
               // The instance lookup runs under a lock on the FirebaseMessaging class, so
               // concurrent callers take turns.
               synchronized (FirebaseMessaging.class) {
                   firebaseMessaging = FirebaseMessaging.getInstance(AppInstance.getDefault());
               }
               // Fetch the messaging token in the background and hand it to the listener
               TaskSource tokenSource = new TaskSource();
               firebaseMessaging.initExecutor.execute(new ActionRunnable(9, firebaseMessaging, tokenSource));
               // Whatever follows the token fetch runs in the listener built around this activity;
               // onCreate returns without waiting for the task.
               tokenSource.task.addCompletionListener(new ObjectWrapper(9, this));
               return;
           }
           Toast toast = Toast.makeText(getApplicationContext(), "Check your network connection.", Toast.LENGTH_SHORT);
           toast.show();
           return;
        }
        // Reached only while the disclosure is not accepted; the current intent is handed to the
        // accept listener.
        Intent intent = this.getIntent();
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog can only be closed through accept or deny.
        b.setCancelable(false);
        b.setTitle(getString(R.string.app_name));
        b.setMessage(getString(R.string.prominent_disclosure1));
        b.setIcon(R.drawable.ic_launcher);
        b.setPositiveButton(getString(R.string.accept), new ProminentDisclosureClickListener(this,intent));
        b.setNegativeButton(getString(R.string.deny), new DialogButtonClickListener(2, this));
        // A NullPointerException while creating or showing the dialog is swallowed, leaving the
        // screen without it.
        try {
            AlertDialog alertDialog = b.create();
            alertDialog.show();
        } catch (NullPointerException ignored) {

        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial is asked again while the system would still show the request; once it is final
        // (no rationale), the restart below goes on without that permission.
        if (requestCode == accountsRequestCode && grantResults.length == 1 && grantResults[0] != PackageManager.PERMISSION_GRANTED && shouldShowRequestPermissionRationale(permissions[0])) {
            ActivityHelper.requestPermissions(this, new String[]{Manifest.permission.GET_ACCOUNTS}, accountsRequestCode);
        } else if (requestCode == locationRequestCode && grantResults.length == 1 && grantResults[0] != PackageManager.PERMISSION_GRANTED && shouldShowRequestPermissionRationale(permissions[0])) {
            ActivityHelper.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, locationRequestCode);
        } else if (requestCode == notificationRequestCode && grantResults.length == 1 && grantResults[0] != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && shouldShowRequestPermissionRationale(permissions[0])) {
            ActivityHelper.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, notificationRequestCode);
        } else { if (grantResults.length == 1 && grantResults[0] != PackageManager.PERMISSION_GRANTED) { getIntent().putExtra(permissions[0], true); } finish(); overridePendingTransition(0, 0); startActivity(getIntent()); overridePendingTransition(0, 0); }
    }

    @Override
    public final void onBackPressed() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            handleBackPress();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1 with a pending callback is handled here; every other result goes to
        // the superclass.
        if (requestCode == 1 && this.filePathCallback != null) {

            Uri[] images = null;

            // A non-OK result, or OK with no usable URI, leaves images null, and that null is
            // still delivered to the callback.
            if(resultCode == RESULT_OK) {

                if (data == null) {
                    // No data returned: fall back to the stored URI
                    if (this.cameraImageUri != null) {
                        Uri result = Uri.parse(this.cameraImageUri);
                        images = new Uri[] { result };
                    }

                } else {
                    // Use the URI returned in the data
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        Uri result = Uri.parse(dataString);
                        images = new Uri[] { result };
                    }

                }
            }

            // Clearing the callback after delivery means a later code-1 result goes to the
            // superclass instead.
            this.filePathCallback.onReceiveValue(images);
            this.filePathCallback = null;

            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Steps back in WebView history only when the view has focus and has history; otherwise it
     * asks whether to exit. A NullPointerException during the check also falls through to the
     * dialog.
     */
    public final void handleBackPress() {
        try {
            if (webView != null) {
                if (webView.isFocused() && webView.canGoBack()) {
                    webView.goBack();
                    return;
                }
            }
        } catch (NullPointerException ignored) {

        }
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setCancelable(false);
        b.setTitle(getString(R.string.app_name));
        b.setMessage(getString(R.string.do_you_really_wanna_exit));
        b.setIcon(R.mipmap.ic_launcher);
        // The Yes listener is given this activity; the No listener takes no arguments.
        b.setPositiveButton(getString(R.string.yes), new ClearCacheClickListener(this));
        b.setNegativeButton(getString(R.string.no), new CancelDialogClickListener());
        AlertDialog alertDialog = b.create();
        alertDialog.show();
    }

    /**
     * Deletes depth first: every child, then the emptied directory or plain file itself. It stops
     * at the first failed child and returns false. If file.list() returns null, requireNonNull
     * throws. Example: for dir holding a.txt, a.txt is deleted first, then dir.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) { String[] names = file.list(); for (int i = 0; i < Objects.requireNonNull(names).length; i += 1) { if (!deleteRecursively(new File(file, names[i]))) { return false; }}} return file.delete();
    }

}
