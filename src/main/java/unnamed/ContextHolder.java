package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A flow collector's context, whose elements each emission's context is checked against. */
public final class ContextHolder {
    public final CoroutineContext elements;

    public ContextHolder(CoroutineContext elements) {
        this.elements = elements;
    }
}
