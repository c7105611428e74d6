/*
 * Abstract checked exception whose three constructors pass a message, a message with a cause, or a
 * cause alone to Exception.
 */
package unnamed;

public abstract class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }

    public ValidationException(String message, Throwable cause) {
        super(message, cause);
    }

    public ValidationException(Throwable cause) {
        super(cause);
    }
}
