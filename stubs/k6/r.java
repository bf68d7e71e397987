// Stand-in for the crash reporter's core: its start time, its worker and its log of breadcrumbs.
package k6;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

public class r {
    // Base time for breadcrumb timestamps.
    public final long d = System.currentTimeMillis();
    public final Workers o = new Workers();
    // "timestamp message" lines, oldest first.
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());

    // The crash reporter's workers; a is the common one, on its own daemon thread.
    public static final class Workers {
        public final l6.b_2 a = new l6.b_2(Executors.newSingleThreadExecutor(command -> {
            Thread thread = new Thread(command, "Crashlytics common worker");
            thread.setDaemon(true);
            return thread;
        }));
    }
}
