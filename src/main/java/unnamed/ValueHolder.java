package unnamed;

/**
 * Exposes a value together with its ValueSource.
 */
public interface ValueHolder {
    Object getValue();

    ValueSource getSource();

    /** The field's value in container; it must be set. */
    Object getterNotNull(Object container);
}
