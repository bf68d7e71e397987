// Stand-in for the session event callback a SessionHolder may be given.
package events;

public interface Callback {
}
