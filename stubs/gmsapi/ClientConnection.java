// Stand-in for the Play services client connection callbacks: told when connecting failed.
package gmsapi;

import gmsresult.ConnectionOutcome;

public interface ClientConnection {
    void handleConnectionFailure(ConnectionOutcome outcome);
}
