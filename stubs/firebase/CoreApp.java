// Stand-in for the Firebase app under its other name; the same default app as AppInstance.
package firebase;

import android.content.Context;

public class CoreApp extends AppInstance {
    public CoreApp(Context context) {
        super(context);
    }
}
