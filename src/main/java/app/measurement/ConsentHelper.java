package app.measurement;

import android.os.Bundle;

import app.bridge.ServiceAdapter;

/** Sends the consent settings to the measurement service; ConsentTask runs each send. */
public final class ConsentHelper {
    // The connected service, or null while not connected.
    public MeasurementService service;
    // The MeasurementContext whose log reports failures.
    public final Object runtime;
    // The consent settings: a kind 21 ServiceAdapter, whose toString is the encoded string.
    public final ServiceAdapter consent;
    // How many sends reached the service.
    public int sent;

    public ConsentHelper(MeasurementContext runtime, ServiceAdapter consent) {
        this.runtime = runtime;
        this.consent = consent;
    }

    /** Sends both the DMA and the storage consent settings. */
    public void flush() {
        // Both run in turn on the calling thread, kind 1 before kind 2.
        new ConsentTask(this, 1).run();
        new ConsentTask(this, 2).run();
    }

    /** The payload: the encoded consent, plus the sending time when timed. */
    public Bundle buildConsent(boolean timed) {
        Bundle payload = new Bundle();
        // String.valueOf yields "null" for a null consent instead of throwing.
        payload.putString("consent", String.valueOf(consent));
        if (timed) {
            // Wall-clock milliseconds, so the value can jump when the device clock changes.
            payload.putLong("timestamp", System.currentTimeMillis());
        }
        return payload;
    }

    public void markSent() {
        sent++;
    }
}
