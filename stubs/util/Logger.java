// Stand-in for the bundled logger: writes to the Android log.
package util;

import android.util.Log;

public class Logger {
    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
