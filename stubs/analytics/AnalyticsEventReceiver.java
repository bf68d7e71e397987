// Stand-in for the analytics breadcrumb receiver: takes an event's params and name.
package analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(Bundle params, String name);
}
