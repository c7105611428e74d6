package unnamed;

/**
 * Exposes a value together with its ValueSource.
 */
public interface ValueHolder {
    Object getValue();

    ValueSource getSource();
}
