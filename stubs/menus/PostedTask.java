// Stand-in for the bundled posted tasks; kind picks the job.
package menus;

import android.os.Bundle;

import app.bridge.ServiceAdapter;
import app.measurement.EventRecorder;
import app.measurement.Measurement;
import app.measurement.UploadService;

public final class PostedTask implements Runnable {
    private final Object owner, first, second, third;
    private final int kind;

    public PostedTask(Object owner, Object first, Object second, Object third, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Hover delay over: close the level after the hovered menu (first), then open
                // the hovered item's (second) submenu in menu third.
                if (first != null) {
                    ((CascadingMenuInfo) first).menu.close(false);
                }
                MenuItemImpl item = (MenuItemImpl) second;
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((MenuBuilder) third).performIdentifierAction(item.getItemId(), 0);
                }
                return;
            }
            case 9: {
                // Logs event second with params third (for app first) through the measurement dispatcher of
                // the adapter's install, on the worker thread that runs this.
                Measurement measurement = ((UploadService) ((ServiceAdapter) owner).delegate).measurement;
                EventRecorder dispatcher = measurement.events;
                Measurement.checkCreated(dispatcher);
                dispatcher.logInternalEvent(System.currentTimeMillis(), (Bundle) third, "auto", (String) second);
                return;
            }
            default:
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }
}
