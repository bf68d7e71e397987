// Stand-in for one case of the bundled state type: final state: never replaced.
package states;

public final class FinalState extends State {
    public FinalState(int rank) {
        super(rank);
    }
}
