// Stand-in for the Play services availability check, a device service: looks the Play services
// package up on the device; the error dialog sends the user to its store page.
package playservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public class ServicesAvailability {
    public static final String PACKAGE = "com.google.android.gms";
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int SERVICE_DISABLED = 3;
    // Not final, so that a test can stand in a device that reports another status.
    public static ServicesAvailability instance = new ServicesAvailability();

    /**
     * This stub only checks that the package exists, its version, and whether it is enabled; the
     * real Play services check also verifies the package signature and can return other codes,
     * such as SERVICE_INVALID.
     */
    public int checkAvailability(Context context, int requiredVersion) {
        int status;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(PACKAGE, 0);
            if (info.versionCode < requiredVersion) {
                status = SERVICE_VERSION_UPDATE_REQUIRED;
            } else if (!info.applicationInfo.enabled) {
                status = SERVICE_DISABLED;
            } else {
                status = SUCCESS;
            }
        } catch (PackageManager.NameNotFoundException e) {
            status = SERVICE_MISSING;
        }
        return status;
    }

    public Dialog createErrorDialog(Activity activity, int status, int requestCode, DialogInterface.OnCancelListener onCancel) {
        String message;
        String button;
        if (status == SERVICE_MISSING) {
            message = "This app won't run without Google Play services, which are missing from your phone.";
            button = "Install";
        } else if (status == SERVICE_DISABLED) {
            message = "This app won't run unless you enable Google Play services.";
            button = "Enable";
        } else {
            message = "This app won't run unless you update Google Play services.";
            button = "Update";
        }
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE));
        return new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage(message)
                .setPositiveButton(button, (dialog, which) -> activity.startActivityForResult(store, requestCode))
                .setOnCancelListener(onCancel)
                .create();
    }
}
