// Stand-in for the default Firebase app: holds the application context, set at process start by
// firebase.InitProvider.
package firebase;

import android.content.Context;

public class AppInstance {
    private static AppInstance defaultApp;

    public final Context context;

    public AppInstance(Context context) {
        this.context = context;
    }

    public static synchronized void initialize(Context context) {
        defaultApp = new AppInstance(context.getApplicationContext());
    }

    public static synchronized AppInstance getDefault() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default app is not initialized in this process");
        }
        return defaultApp;
    }
}
