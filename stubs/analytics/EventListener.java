// Stand-in for the bundled listener; kind 1 is a TaggedDelegate's registration, and it is also an
// analytics event listener (ServiceAdapter.addEventListener). It keeps its kind and owner.
package analytics;

public final class EventListener {
    public final int kind;
    public final Object owner;

    public EventListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
