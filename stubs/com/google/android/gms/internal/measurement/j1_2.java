// Stand-in for the binder that carries an app's event listener to the measurement service.
package com.google.android.gms.internal.measurement;

public final class j1_2 {
    public final c6.b_2 listener;

    public j1_2(c6.b_2 listener) {
        this.listener = listener;
    }
}
