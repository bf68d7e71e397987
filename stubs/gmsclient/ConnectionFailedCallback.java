// Stand-in for the Play services client's connection-failed listener.
package gmsclient;

import gmsresult.ConnectionOutcome;

public interface ConnectionFailedCallback {
    void onConnectionFailed(ConnectionOutcome outcome);
}
