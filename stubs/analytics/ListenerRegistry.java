// Stand-in for the bundled listener registry: something that accepts an event listener.
package analytics;

public interface ListenerRegistry {
    void addListener(EventListener listener);
}
