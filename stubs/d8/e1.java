// Stand-in for a bundled component that the injected factories pass on (TaggedDelegate.get type 5).
package d8;

public interface e1 {
}
