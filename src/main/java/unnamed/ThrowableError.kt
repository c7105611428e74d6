/*
 * Gives SendFailedError a second name; both refer to the same type.
 */
package unnamed

typealias ThrowableError = SendFailedError
