// Stand-in for the bundled simple array map: a map keyed by string.
package collection;

import java.util.HashMap;

public class SimpleMap<K, V> extends HashMap<K, V> {
}
