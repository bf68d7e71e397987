/*
 * Gives every Application.ActivityLifecycleCallbacks method a body that only passes its required
 * arguments to NullChecks.checkParameter, so subclasses can override just the callbacks they need.
 * The Bundle in onActivityCreated is left unchecked because the platform passes null there when
 * there is no saved state. onActivitySaveInstanceState checks its outState bundle as well.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import checks.NullChecks;

public abstract class EmptyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        NullChecks.checkParameter("activity", activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        NullChecks.checkParameter("activity", activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        NullChecks.checkParameter("activity", activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        NullChecks.checkParameter("activity", activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        NullChecks.checkParameter("activity", activity);
        NullChecks.checkParameter("outState", bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        NullChecks.checkParameter("activity", activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        NullChecks.checkParameter("activity", activity);
    }
}
