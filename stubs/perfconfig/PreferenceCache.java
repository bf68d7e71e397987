// Stand-in for Firebase Performance's device cache: preferences are loaded once (ActionRunnable kind 13).
package perfconfig;

import android.content.SharedPreferences;

public class PreferenceCache {
    public volatile SharedPreferences preferences;
}
