/*
 * Registers callbacks on one Activity through registerActivityLifecycleCallbacks, after passing
 * both arguments to NullChecks.checkParameter.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

import checks.NullChecks;

public abstract class LifecycleCallbacksRegistrar {
    public static final void registerIn(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        NullChecks.checkParameter("activity", activity);
        NullChecks.checkParameter("callback", callbacks);
        activity.registerActivityLifecycleCallbacks(callbacks);
    }
}
