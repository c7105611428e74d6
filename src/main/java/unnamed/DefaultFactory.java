package unnamed;

/** The default value DependencyProvider kind 7 hands out; kind tells its uses apart. */
public final class DefaultFactory {
    public final int kind;

    public DefaultFactory(int kind) {
        this.kind = kind;
    }
}
