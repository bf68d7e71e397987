// Stand-in for a task run on the measurement SDK thread; kind 4, the one used, registers an
// event listener with the service if one is bound.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public final class RegisterListenerTask implements Runnable {
    private final MeasurementSdk sdk;
    private final ListenerBinder listener;
    private final int kind;

    public RegisterListenerTask(MeasurementSdk sdk, ListenerBinder listener, int kind) {
        this.sdk = sdk;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4 && sdk.service != null) {
            try {
                sdk.service.registerOnMeasurementEventListener(listener);
            } catch (RemoteException e) {
                Log.w("FA", "Failed to register event listener", e);
            }
        }
    }
}
