package unnamed;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;

import kotlin.jvm.functions.Function2;

// A collection of elements looked up by key that can be folded over, reduced by a key and combined.
public interface KeyedContext {

    Object fold(Object initial, Function2 operation);

    Element get(Key key);

    KeyedContext minusKey(Key key);

    KeyedContext plus(KeyedContext context);
}
