// Stand-in for the analytics connector interface; AnalyticsConnectorImpl implements it.
package analytics;

public interface AnalyticsConnector {
}
