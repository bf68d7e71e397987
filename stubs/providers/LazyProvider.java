// Stand-in for the bundled lazy provider interface: a value made on first use.
package providers;

public interface LazyProvider {
}
