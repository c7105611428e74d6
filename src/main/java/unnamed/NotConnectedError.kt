/*
 * One shared socket error object for a missing connection, whose text is its own name.
 */
package unnamed

object NotConnectedError : SocketError() {
    override fun toString(): String = "NotConnectedError"
}
