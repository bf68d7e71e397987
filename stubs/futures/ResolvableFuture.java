// Stand-in for the concurrent library's settable future (only passed through).
package futures;

public class ResolvableFuture {
}
