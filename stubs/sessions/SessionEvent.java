// Stand-in for a session event: a pair handed to SessionHandler.handle (ActionRunnable kind 21).
package sessions;

import android.util.Pair;

public class SessionEvent extends Pair<Object, Object> {
    public SessionEvent(Object first, Object second) {
        super(first, second);
    }
}
