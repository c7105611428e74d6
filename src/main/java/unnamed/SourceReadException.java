package unnamed;

import java.io.IOException;

/**
 * Thrown when reading from the source failed.
 */
public class SourceReadException extends IOException {
}
