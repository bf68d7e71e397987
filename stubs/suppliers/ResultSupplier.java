// Stand-in for the supplier whose result settles a task (ActionRunnable kind 10).
package suppliers;

public interface ResultSupplier {
    Object compute() throws Exception;
}
