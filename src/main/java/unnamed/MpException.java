package unnamed;

import java.io.IOException;

/**
 * Thrown when a failure of the media pipeline while reading.
 */
public class MpException extends IOException {
}
