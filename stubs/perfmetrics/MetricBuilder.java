// Stand-in for the performance metric builder: build() makes a PerfMetric from the fields set.
package perfmetrics;

import com.google.protobuf.MessageBuilder;

public class MetricBuilder extends MessageBuilder {
    public String name;
    public long durationUs;

    @Override
    public PerfMetric build() {
        return new PerfMetric(name, durationUs);
    }
}
