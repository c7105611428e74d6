package unnamed;

import java.io.IOException;

/**
 * Thrown when the source did not answer in time.
 */
public class SourceTimeoutException extends IOException {
}
