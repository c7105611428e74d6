package unnamed;

import java.io.IOException;

/**
 * Thrown when the source was read in a state that allows no reading.
 */
public class SourceStateException extends IOException {
}
