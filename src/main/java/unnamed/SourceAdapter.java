package unnamed;

/** Adapter over a source: a gives the source, b the default input, d the result made from an input. */
public abstract class SourceAdapter {
    public abstract AdapterSource a();

    public abstract AdapterInput b();

    public abstract Object d(AdapterInput input);
}
