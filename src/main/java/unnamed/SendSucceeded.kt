/*
 * Names SocketSuccess as the result of a successful send.
 */
package unnamed

typealias SendSucceeded = SocketSuccess
