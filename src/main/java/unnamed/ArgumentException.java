package unnamed;

import java.io.IOException;

/**
 * A stream's bytes are not what its format allows (a malformed container or unsupported content).
 */
public class ArgumentException extends IOException {
    public final boolean containerMalformed;

    public ArgumentException(String message, Throwable cause, boolean containerMalformed) {
        super(message, cause);
        this.containerMalformed = containerMalformed;
    }

    /** A malformed container, as create(cause, message) names it. */
    public static ArgumentException create(Throwable cause, String message) {
        return malformed(cause, message);
    }

    public static ArgumentException malformed(Throwable cause, String message) {
        return new ArgumentException(message, cause, true);
    }
}
