// Stand-in for the crash reporter's log-writing job; kind 0 writes one breadcrumb to the core's log.
package crashreports;

public class LogWriteJob implements Runnable {
    public final CrashCore core;
    public final long timestamp;
    public final String message;
    public final int kind;

    public LogWriteJob(CrashCore core, long timestamp, String message, int kind) {
        this.core = core;
        this.timestamp = timestamp;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        core.log.add(timestamp + " " + message);
    }
}
