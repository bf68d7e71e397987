// Stand-in for the bundled settable future: complete or fail settle it once; get() waits for it.
package futures;

import java.util.concurrent.CompletableFuture;

public class ResultFuture extends CompletableFuture<Object> {
    public boolean fail(Exception e) {
        return completeExceptionally(e);
    }
}
