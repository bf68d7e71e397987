// Stand-in for the dependency-injection provider (of the application Context among others).
package inject;

public interface Provider {
    Object get();
}
