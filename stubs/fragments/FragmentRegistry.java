// Stand-in for the bundled fragment manager state used to route activity results: requests in
// launch order, and the active fragments by id.
package fragments;

import java.util.ArrayDeque;
import java.util.HashMap;

public class FragmentRegistry {
    public final ArrayDeque<LaunchedFragment> launchedFragments = new ArrayDeque<>();
    public final FragmentStore store = new FragmentStore();

    public static final class FragmentStore {
        public final HashMap<String, FragmentBase> active = new HashMap<>();

        public FragmentBase findByWho(String who) {
            return active.get(who);
        }
    }
}
