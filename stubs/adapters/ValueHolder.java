// Stand-in for the bundled holder of one value (the crash controller for ServiceAdapter.then).
package adapters;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
