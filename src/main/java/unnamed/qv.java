package unnamed;

/** Result an adapter makes from an rv input: the input kept as its handler. */
public final class qv {
    public final rv handler;

    public qv(rv handler) {
        this.handler = handler;
    }
}
