// Stand-in for the crash report sender; g_2 kind 18 flushes its channel at the highest priority.
package reporting;

import androidx.lifecycle.d1_2;

public class ReportSender {
    public final d1_2 channel = new d1_2();
}
