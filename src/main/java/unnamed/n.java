package unnamed;

/** Adapter over a source: a gives the source, b the default input, d the result made from an input. */
public abstract class n {
    public abstract cg a();

    public abstract vq b();

    public abstract Object d(vq input);
}
