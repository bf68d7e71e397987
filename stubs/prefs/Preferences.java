// Stand-in for the preferences store's snapshot: the stored values by key.
package prefs;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Preferences {
    public final Map<PreferenceKey, Object> values = new LinkedHashMap<>();
}
