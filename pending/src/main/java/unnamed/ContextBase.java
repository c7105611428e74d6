package unnamed;

public abstract class ContextBase extends ContextElement {
    public static final ElementKey EMPTY = new ElementKey();

    protected ContextBase() {
        // The parent is always constructed with null.
        super(null);
    }
}
