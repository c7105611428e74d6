/*
 * A socket error that carries the exception a send threw.
 */
package unnamed

class SendFailedError(val exception: Exception) : SocketError() {
    override fun toString(): String = "SendFailedError(${exception.message})"
}
