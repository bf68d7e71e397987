// Stand-in for the bundled read-only options bundle: values kept by key, sorted by key id.
package options;

import java.util.Comparator;
import java.util.TreeMap;

public class Options {
    public static final Comparator<OptionKey> KEY_COMPARATOR = Comparator.comparing(key -> key.id);

    protected final TreeMap<OptionKey, Object> values;

    public Options(TreeMap values) {
        this.values = values;
    }

    /** Returns the value stored for key (possibly null); a key never stored throws. */
    public Object retrieve(OptionKey key) {
        if (!values.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return values.get(key);
    }
}
