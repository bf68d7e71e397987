// Stand-in for the Firebase app under its other name; the same default app as AppInstance.
package firebase;

public class CoreApp extends AppInstance {
    public CoreApp(android.content.Context context) {
        super(context);
    }
}
