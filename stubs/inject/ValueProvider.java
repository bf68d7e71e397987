// Stand-in for Firebase's injection Provider: get() yields the value.
package inject;

public interface ValueProvider {
    Object get();
}
