package unnamed;

/**
 * Holds one State, fixed at construction and never replaced.
 */
public final class StateHolder {
    public final State state;

    public StateHolder(State state) {

        this.state = state;
    }
}
