package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;

public abstract class ContextBase extends AbstractCoroutineContextElement {
    public static final ElementKey EMPTY = new ElementKey();

    protected ContextBase() {
        // The parent is always constructed with EMPTY.
        super(EMPTY);
    }
}
