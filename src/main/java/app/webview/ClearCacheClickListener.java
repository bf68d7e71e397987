/*
 * Dialog button handler that deletes the app's cache directory through
 * MainActivity.deleteRecursively and then finishes the activity.
 */
package app.webview;

import android.content.Context;
import android.content.DialogInterface;

import com.sylelor.nashos.MainActivity;

import java.io.File;

public final class ClearCacheClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ClearCacheClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity mainActivity = activity;
        Context applicationContext = mainActivity.getApplicationContext();
        // Errors while deleting are swallowed, and a null or non-directory cache path is skipped,
        // so the activity still finishes.
        try {
            File cacheDir = applicationContext.getCacheDir();
            if (cacheDir != null && cacheDir.isDirectory()) {
                MainActivity.deleteRecursively(cacheDir);
            }
        } catch (Exception e) {
        }
        mainActivity.finish();
    }
}
