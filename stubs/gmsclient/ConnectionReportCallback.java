// Stand-in for the Play services client's connection-progress report listener.
package gmsclient;

import gmsresult.ConnectionOutcome;

public interface ConnectionReportCallback {
    void onReportServiceBinding(ConnectionOutcome outcome);
}
