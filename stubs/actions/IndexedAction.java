// Stand-in for the bundled library's indexed lambda object: an action picked by its index.
package actions;

public final class IndexedAction {
    public final int index;

    public IndexedAction(int index) {
        this.index = index;
    }
}
