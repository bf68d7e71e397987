// Stand-in for the Play services base client. The remote service is not rebuilt: a request is
// only recorded (with the scopes it asked for).
package gmsclient;

import java.util.Collections;
import java.util.Set;

public class ServiceClient {
    public ConnectionFailedCallback failedCallback;
    public Set requestedScopes;

    /** Scopes asked for without sign-in: none. */
    public Set getScopeSet() {
        return Collections.emptySet();
    }

    public void requestService(Object accountAccessor, Set scopes) {
        requestedScopes = scopes;
    }
}
