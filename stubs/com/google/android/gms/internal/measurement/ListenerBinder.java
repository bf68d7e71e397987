// Stand-in for the binder that carries an app's event listener to the measurement service.
package com.google.android.gms.internal.measurement;

public final class ListenerBinder {
    public final analytics.EventListener listener;

    public ListenerBinder(analytics.EventListener listener) {
        this.listener = listener;
    }
}
