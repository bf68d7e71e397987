// Stand-in for the runtime's no-argument function type.
package functions;

public interface Producer {
    Object produce();
}
