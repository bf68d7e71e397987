// Stand-in for the bundled mutable options bundle: options that can be set after creation.
package options;

import java.util.TreeMap;

public class MutableOptions extends Options {
    public MutableOptions(TreeMap values) {
        super(values);
    }

    /** Sets key to value, replacing any earlier value. */
    public void insert(OptionKey key, Object value) {
        values.put(key, value);
    }
}
