package androidx.lifecycle;

import android.app.Activity;

import host.BackDispatcher;

/* Lifecycle observer whose kind p picks its reaction to the events of the lifecycle it observes. */
public final class q_2 {
    public final int p;
    public final Object q;
    public final Object r;

    public q_2(int kind, Object target, Object payload) {
        p = kind;
        q = target;
        r = payload;
    }

    /* Kind 1: once the activity q of dispatcher r is created, back presses go through the activity's dispatcher. */
    public void onStateChanged(int event) {
        if (p == 1 && event == host.HostActivity.Lifecycle.ON_CREATE) {
            ((BackDispatcher) q).invokedDispatcher = ((Activity) r).getOnBackInvokedDispatcher();
        }
    }
}
