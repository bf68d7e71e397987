// Stand-in for the data transport runtime. There is no transport backend here, so the uploader
// keeps each upload it is asked for in requests.
package transport;

import java.util.ArrayList;
import java.util.List;

public class SendRuntime {
    private static SendRuntime instance;
    public final Uploader uploader = new Uploader();

    public static synchronized SendRuntime getInstance() {
        // Made on first call here, where the transport runtime throws when not yet initialized.
        if (instance == null) {
            instance = new SendRuntime();
        }
        return instance;
    }

    public static class Uploader {
        public final List<SendContext> requests = new ArrayList<>();

        public synchronized void upload(SendContext context, int attemptNumber) {
            requests.add(context);
        }
    }
}
