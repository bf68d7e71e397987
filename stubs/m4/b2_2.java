// Stand-in for the measurement consent helper: decodes a DMA consent status character.
package m4;

import app.measurement.DmaConsentStatus;

public final class b2_2 {
    public static DmaConsentStatus e(char code) {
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
