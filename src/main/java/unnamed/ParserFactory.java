package unnamed;

/** Shared parser factory; kind tells which parser it makes. */
public final class ParserFactory {
    public final int kind;

    public ParserFactory(int kind) {
        this.kind = kind;
    }
}
