// Stand-in for the dependency-injection provider of the application Context.
package v8;

public interface a_2 {
    Object get();
}
