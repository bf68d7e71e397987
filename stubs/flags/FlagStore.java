// Stand-in for the bundled flag store: named boolean flags (ActionRunnable kind 8 clears one).
package flags;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlagStore {
    public final Map<String, Boolean> values = new ConcurrentHashMap<>();

    public void put(String name, Boolean value) {
        values.put(name, value);
    }
}
