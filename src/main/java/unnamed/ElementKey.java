package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Key object that identifies a coroutine context element (ContextBase.EMPTY).
 */
public final class ElementKey implements CoroutineContext.Key {
}
