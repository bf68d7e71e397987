// Stand-in for the performance metric builder: j() builds a PerfMetric from the fields set.
package perfmetrics;

public class MetricBuilder extends com.google.protobuf.n_2 {
    public String name;
    public long durationUs;

    @Override
    public PerfMetric j() {
        return new PerfMetric(name, durationUs);
    }
}
