// Stand-in for the measurement log level: formats "message: arg, arg" and prints it under "FA".
package com.google.android.gms.internal.measurement;

import android.util.Log;

public class LogLevel {
    public final int priority;
    // The last message written at this level, formatted.
    public String last;

    public LogLevel(int priority) {
        this.priority = priority;
    }

    public void write(String message) {
        write(message, null, null, null);
    }

    public void write(String message, Object arg) {
        write(message, arg, null, null);
    }

    public void write(String message, Object arg1, Object arg2) {
        write(message, arg1, arg2, null);
    }

    /** Null arguments are left out. */
    public void write(String message, Object arg1, Object arg2, Object arg3) {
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
