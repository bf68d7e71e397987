// Stand-in for the Firebase components lazy set: providers wait in pendingProviders until get()
// first materializes values; later ones are resolved at once (ActionRunnable kind 4).
package components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import inject.ValueProvider;

public class LazySet implements ValueProvider {
    public Set values;
    public final Set pendingProviders = new HashSet<>();

    @Override
    public synchronized Object get() {
        if (values == null) {
            values = Collections.synchronizedSet(new HashSet<>());
            for (Object provider : pendingProviders) {
                values.add(((ValueProvider) provider).get());
            }
            pendingProviders.clear();
        }
        return Collections.unmodifiableSet(values);
    }
}
