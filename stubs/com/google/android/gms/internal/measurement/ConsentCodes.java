// Stand-in for the measurement consent helper: decodes a DMA consent status character.
package com.google.android.gms.internal.measurement;

import app.measurement.DmaConsentStatus;

public final class ConsentCodes {
    public static DmaConsentStatus dmaStatusOf(char code) {
        switch (code) {
            case '+':
                return DmaConsentStatus.POLICY;
            case '0':
                return DmaConsentStatus.DENIED;
            case '1':
                return DmaConsentStatus.GRANTED;
            default:
                return DmaConsentStatus.UNINITIALIZED;
        }
    }
}
