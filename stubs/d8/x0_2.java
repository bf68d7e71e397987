// Stand-in for the object TaggedDelegate.get (type 5) makes from its injected e1.
package d8;

public final class x0_2 {
    public final e1 value;

    public x0_2(e1 value) {
        this.value = value;
    }
}
