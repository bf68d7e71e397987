// Stand-in for the measurement log level: formats "message: arg, arg" and prints it under "FA".
package m4;

import android.util.Log;

public class p0_2 {
    public final int priority;
    // The last message written at this level, formatted.
    public String last;

    public p0_2(int priority) {
        this.priority = priority;
    }

    public void a(String message) {
        d(message, null, null, null);
    }

    public void b(String message, Object arg) {
        d(message, arg, null, null);
    }

    public void c(String message, Object arg1, Object arg2) {
        d(message, arg1, arg2, null);
    }

    /** Null arguments are left out. */
    public void d(String message, Object arg1, Object arg2, Object arg3) {
        StringBuilder text = new StringBuilder(message == null ? "" : message);
        String separator = ": ";
        for (Object arg : new Object[]{arg1, arg2, arg3}) {
            if (arg != null) {
                text.append(separator).append(arg);
                separator = ", ";
            }
        }
        last = text.toString();
        Log.println(priority, "FA", last);
    }
}
