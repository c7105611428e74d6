package unnamed;

/**
 * A container chunk, known by its four-character type.
 */
public interface Box {
    int getType();
}
