package unnamed;

import java.io.IOException;

/**
 * A media I/O failure with an error code (2000s for source and network errors).
 */
public class CodedError extends IOException {
    public final int reason;

    public CodedError(Exception cause, int reason) {
        super(cause);
        this.reason = reason;
    }

    public CodedError(String message, int reason) {
        super(message);
        this.reason = reason;
    }

    public CodedError(int reason, String message) {
        this(message, reason);
    }

    public CodedError(int reason) {
        this.reason = reason;
    }

    public CodedError(String message, IOException cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }
}
