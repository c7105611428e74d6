package unnamed;

// A collection of elements looked up by key that can be folded over, reduced by a key and combined.
public interface KeyedContext {

    Object fold(Object initial, SuspendFunction operation);

    Element get(Key key);

    KeyedContext minusKey(Key key);

    KeyedContext plus(KeyedContext context);
}
