// Stand-in for a performance metric message; appState is set when it is sent.
package perfmetrics;

public class PerfMetric {
    public final String name;
    public final long durationUs;
    public AppState appState;

    public PerfMetric(String name, long durationUs) {
        this.name = name;
        this.durationUs = durationUs;
    }
}
