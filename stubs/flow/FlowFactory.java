// Stand-in for the coroutines library's state-flow factory: a mutable holder of the current value.
package flow;

import java.util.concurrent.atomic.AtomicReference;

public final class FlowFactory {
    public static AtomicReference<Object> stateOf(Object initial) {
        return new AtomicReference<>(initial);
    }
}
