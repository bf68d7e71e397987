// Stand-in for the Firebase deferred handler: receives the provider once it is available.
package inject;

public interface ProviderHandler {
    void handle(ValueProvider provider);
}
