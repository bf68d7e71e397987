// Stand-in for the bundled mutable reference cell (g_2 kind 14 reads the image forwarder from it).
package adapters;

public class ObjectHolder {
    public Object value;
}
