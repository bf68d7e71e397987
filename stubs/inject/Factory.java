// Stand-in for the dependency-injection factory: makes its value on get().
package inject;

public interface Factory {
    Object get();
}
