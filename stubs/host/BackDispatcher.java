// Stand-in for the activity back press dispatcher; invokedDispatcher is the platform dispatcher it
// uses once the activity is created (androidx.lifecycle.LifecycleObserver kind 1).
package host;

import android.window.OnBackInvokedDispatcher;

public class BackDispatcher {
    public OnBackInvokedDispatcher invokedDispatcher;
}
