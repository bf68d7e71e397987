// Stand-in for the bundled mutable reference cell (ActionRunnable kind 14 reads the image forwarder from it).
package adapters;

public class ObjectHolder {
    public Object value;
}
