// Stand-in for the work manager's controller that stops running work.
package work;

import processing.WorkToken;

public interface WorkController {
    /** Stops the work the token stands for; reason is the stop reason code. */
    void stop(WorkToken token, int reason);
}
