package unnamed;

import java.io.IOException;

/**
 * Thrown when the source could not be opened or was refused.
 */
public class SourceAccessException extends IOException {
}
