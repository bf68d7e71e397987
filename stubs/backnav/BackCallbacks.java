// Stand-in for the bundled back-callback helper: registers the callback at the default priority.
package backnav;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbacks {
    public static void register(OnBackInvokedDispatcher dispatcher, BackCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}
