package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument action; accept runs it for its effect alone. */
public interface Action extends Function1 {
    default void accept(Object value) {
        invoke(value);
    }
}
