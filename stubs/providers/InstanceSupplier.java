// Stand-in for the bundled instance supplier: hands out an instance on request.
package providers;

public interface InstanceSupplier {
    Object get();
}
