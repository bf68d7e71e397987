// Stand-in for Firebase Performance's app start trace: its transport manager sends the finished metrics.
package com.google.firebase.perf.metrics;

import java.util.ArrayList;
import java.util.List;

import perfmetrics.AppState;
import perfmetrics.PerfMetric;

public class AppStartTrace {
    public final TransportManager transportManager = new TransportManager();

    // Sends metrics; there is no performance backend here, so each one is kept in sent.
    public static class TransportManager {
        public final List<PerfMetric> sent = new ArrayList<>();

        public synchronized void log(PerfMetric metric, AppState state) {
            metric.appState = state;
            sent.add(metric);
        }
    }
}
