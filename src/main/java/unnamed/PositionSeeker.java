package unnamed;

/**
 * Finds the byte position for a time in a stream a reader is reading.
 */
public interface PositionSeeker {
}
