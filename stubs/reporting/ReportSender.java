// Stand-in for the crash report sender; ActionRunnable kind 18 flushes its channel at the highest priority.
package reporting;

import androidx.lifecycle.ReportChannel;

public class ReportSender {
    public final ReportChannel channel = new ReportChannel();
}
