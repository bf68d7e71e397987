// Stand-in for the bundled sealed state type; rank orders states of one kind.
package states;

public abstract class State {
    public final int rank;

    protected State(int rank) {
        this.rank = rank;
    }
}
