/*
 * IllegalStateException subtype with no members, giving that failure its own type.
 */
package unnamed;

public final class InvalidStateError extends IllegalStateException {
}
