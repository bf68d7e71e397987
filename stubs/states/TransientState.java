// Stand-in for one case of the bundled state type: transient state: always replaced.
package states;

public final class TransientState extends State {
    public TransientState(int rank) {
        super(rank);
    }
}
