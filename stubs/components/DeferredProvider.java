// Stand-in for the Firebase components optional provider: delegate is EMPTY until ActionRunnable kind 3
// provides the real one, which is then handed once to handler.
package components;

import inject.ProviderHandler;
import inject.ValueProvider;

public class DeferredProvider implements ValueProvider {
    public static final ValueProvider EMPTY = () -> null;
    public volatile ValueProvider delegate = EMPTY;
    public ProviderHandler handler;

    public DeferredProvider(ProviderHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
