// Stand-in for the binder that carries an app's event listener to the measurement service.
package com.google.android.gms.internal.measurement;

import analytics.EventListener;

public final class ListenerBinder {
    public final EventListener listener;

    public ListenerBinder(EventListener listener) {
        this.listener = listener;
    }
}
