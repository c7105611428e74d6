/*
 * Passes a wrapped Exception and an int straight to CodedError's constructor.
 */
package unnamed;

public final class CodedException extends CodedError {
    public CodedException(Exception e, int i) {
        super(e, i);
    }
}
