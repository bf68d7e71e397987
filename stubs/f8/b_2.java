// Stand-in for the dependency-injection factory: makes its value on get().
package f8;

public interface b_2 extends providers.LazyProvider {
    Object get();
}
