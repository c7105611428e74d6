package unnamed;

import java.io.IOException;

/**
 * The platform refused a plain-HTTP connection (code 2007).
 */
public final class CleartextNotPermittedException extends ConnectionException {
    public CleartextNotPermittedException(String message, IOException cause, int reason) {
        super(message, cause, reason);
    }
}
