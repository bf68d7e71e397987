// Stand-in for the injection Provider: get() yields the value.
package inject;

public interface ValueProvider {
    Object get();
}
