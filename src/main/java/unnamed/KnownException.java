package unnamed;

import java.io.IOException;

/**
 * Thrown when a failure the media source reports with a known cause.
 */
public class KnownException extends IOException {
}
