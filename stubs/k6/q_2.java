// Stand-in for the crash reporter's log-writing job; kind 0 writes one breadcrumb to the core's log.
package k6;

public class q_2 implements Runnable {
    public final r core;
    public final long timestamp;
    public final String message;
    public final int kind;

    public q_2(r core, long timestamp, String message, int kind) {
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
