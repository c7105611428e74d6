/*
 * Passes a cause exception and an integer code to CodedError unchanged.
 */
package unnamed;

public final class WrappedException extends CodedError {
   public WrappedException(Exception cause, int code) {
      super(cause, code);
   }
}
