// Stand-in for the dependency-injection provider.
package f8;

public interface d_2 {
    Object get();
}
