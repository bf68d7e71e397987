// Stand-in for the session event handler.
package sessions;

public interface SessionHandler {
    void handle(Object first, Object second);
}
