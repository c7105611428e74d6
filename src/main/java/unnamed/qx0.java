package unnamed;

/**
 * An event, told to one listener.
 */
public interface qx0 {
    void invoke(Object listener);
}
