// Stand-in for a task run on the measurement SDK thread; kind 4, the one used, registers an
// event listener with the service if one is bound.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public final class y0_2 implements Runnable {
    private final m1_2 sdk;
    private final j1_2 listener;
    private final int kind;

    public y0_2(m1_2 sdk, j1_2 listener, int kind) {
        this.sdk = sdk;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4 && sdk.f != null) {
            try {
                sdk.f.registerOnMeasurementEventListener(listener);
            } catch (RemoteException e) {
                Log.w("FA", "Failed to register event listener", e);
            }
        }
    }
}
