// Stand-in for the measurement consent helper: decodes a DMA consent status character.
package m4;

import app.measurement.y1_2;

public final class b2_2 {
    public static y1_2 e(char code) {
        switch (code) {
            case '+':
                return y1_2.POLICY;
            case '0':
                return y1_2.DENIED;
            case '1':
                return y1_2.GRANTED;
            default:
                return y1_2.UNINITIALIZED;
        }
    }
}
