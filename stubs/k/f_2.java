// Stand-in for the bundled posted tasks; kind picks the job.
package k;

import android.os.Bundle;

import app.bridge.ServiceAdapter;
import app.measurement.UploadService;
import app.measurement.Measurement;
import app.measurement.EventRecorder;

public final class f_2 implements Runnable {
    private final Object a, b, c, d;
    private final int kind;

    public f_2(Object a, Object b, Object c, Object d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Hover delay over: close the level after the hovered menu (b), then open the
                // hovered item's (c) submenu in menu d.
                if (b != null) {
                    ((g_2) b).b.c(false);
                }
                p_2 item = (p_2) c;
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((n_2) d).performIdentifierAction(item.getItemId(), 0);
                }
                return;
            }
            case 9: {
                // Logs event c with params d (for app b) through the measurement dispatcher of
                // the adapter's install, on the worker thread that runs this.
                Measurement measurement = ((UploadService) ((ServiceAdapter) a).delegate).measurement;
                EventRecorder dispatcher = measurement.events;
                Measurement.checkCreated(dispatcher);
                dispatcher.logInternalEvent(System.currentTimeMillis(), (Bundle) d, "auto", (String) c);
                return;
            }
            default:
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }
}
