// Stand-in for a bundled component that the injected factories pass on (ServiceAdapter.get).
package e7;

public interface b_2 {
}
