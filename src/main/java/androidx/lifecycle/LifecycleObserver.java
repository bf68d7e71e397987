package androidx.lifecycle;

import android.app.Activity;

import host.BackDispatcher;
import host.HostActivity;

/* Lifecycle observer whose kind picks its reaction to the events of the lifecycle it observes. */
public final class LifecycleObserver {
    public final int kind;
    public final Object target;
    public final Object payload;

    public LifecycleObserver(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /* Kind 1: once the activity (payload) of the dispatcher (target) is created, back presses go through the activity's dispatcher. */
    public void onStateChanged(int event) {
        // Any other kind or event is ignored.
        if (kind == 1 && event == HostActivity.Lifecycle.ON_CREATE) {
            ((BackDispatcher) target).invokedDispatcher = ((Activity) payload).getOnBackInvokedDispatcher();
        }
    }
}
