// Stand-in for the bundled initial state (INSTANCE), replaced by any new state.
package states;

public final class InitialState extends State {
    public static final State INSTANCE = new InitialState();

    private InitialState() {
        super(0);
    }
}
