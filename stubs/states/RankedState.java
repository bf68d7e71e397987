// Stand-in for one case of the bundled state type: ranked state: replaced only by a state of higher rank.
package states;

public final class RankedState extends State {
    public RankedState(int rank) {
        super(rank);
    }
}
