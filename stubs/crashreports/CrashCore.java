// Stand-in for the crash reporter's core: its start time, its worker and its log of breadcrumbs.
package crashreports;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

public class CrashCore {
    // Base time for breadcrumb timestamps.
    public final long startTime = System.currentTimeMillis();
    public final Workers workers = new Workers();
    // "timestamp message" lines, oldest first.
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());

    // The crash reporter's workers; common is the shared one, on its own daemon thread.
    public static final class Workers {
        public final CrashWorker common = new CrashWorker(Executors.newSingleThreadExecutor(command -> {
            Thread thread = new Thread(command, "Crashlytics common worker");
            thread.setDaemon(true);
            return thread;
        }));
    }
}
