// Stand-in for the work manager's work request: identified by a random id.
package work;

import java.util.UUID;

public class WorkTask {
    public final String id = UUID.randomUUID().toString();
}
