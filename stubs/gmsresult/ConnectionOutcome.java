// Stand-in for the Play services connection result: 0 is success, anything else an error code.
package gmsresult;

public class ConnectionOutcome {
    public final int statusCode;

    public ConnectionOutcome(int statusCode) {
        this.statusCode = statusCode;
    }
}
