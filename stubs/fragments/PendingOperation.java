// Stand-in for the bundled pending fragment operation: the fragment and the view state it ends in.
package fragments;

public class PendingOperation {
    public final FragmentBase fragment;
    public final int finalState;

    public PendingOperation(FragmentBase fragment, int finalState) {
        this.fragment = fragment;
        this.finalState = finalState;
    }
}
