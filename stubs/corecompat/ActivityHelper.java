// Stand-in for the bundled activity helper: asks the system for runtime permissions.
package corecompat;

import android.app.Activity;

public final class ActivityHelper {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // No check for null or empty names here; ActivityCompat throws IllegalArgumentException.
        activity.requestPermissions(permissions, requestCode);
    }
}
