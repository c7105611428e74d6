/*
 * Sends one request over the SFU socket and suspends until a matching response arrives or the
 * socket's request timeout elapses. A random event id tags the request. A MessageListenerEntry
 * bound to a ResultHolder is registered under the socket id and under 65535 before sending, so a
 * fast reply is not missed. The finally block removes both registrations whatever the outcome. On
 * a send failure, a timeout or any other exception, the holder is cancelled and an exception is
 * thrown; otherwise the awaited result is returned.
 */
package unnamed

import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class SocketRequestCoroutine(
    private val socketId: Int,
    private val socketService: SfuSocket,
    private val payload: ByteArray,
) {


    suspend fun request(scope : CoroutineScope): Any? {
        // Event id: the socket's prefix followed by five random base-36 characters.
        val sfuSocket = socketService
        // With 36^5, about 60 million, possible suffixes, two pending requests on one prefix
        // rarely share an id.
        val eventId = "${sfuSocket.idPrefix}-${buildString { repeat(5) { append("0123456789abcdefghijklmnopqrstuvwxyz"[Random.nextInt(36)]) } }}"
        val timeout = sfuSocket.requestTimeout
        // The holder is tied to the caller's Job, which is null if the scope has none.
        val context = scope.coroutineContext[Job]
        val completer = ResultHolder(context)

        val cb = MessageListenerEntry(socketId, eventId, completer)

        val socket = sfuSocket.socket
        socket.addListener(socketId, cb)
        socket.addListener(65535, cb)

        try {
            var result: Any? = null
            var timedOut = false
            var caughtException: Exception? = null

            try {
                val response = socket.sendMessage(
                    socketId,
                    eventId,
                    payload
                )
                // A failed send is turned into an exception here, so the generic catch below logs
                // it and cancels the holder.
                if (response is MeetingStartFailure) {
                    throw when (val error = response.error) {
                        is SendFailedError -> Exception(error.exception.message)
                        is NotConnectedError -> Exception("Socket not connected")
                    }
                }

                // A timeout is caught by the first branch because TimeoutCancellationException is
                // also an Exception and would otherwise land in the generic branch.
                result = withTimeout(timeout) { completer.await() }
            } catch (e: TimeoutCancellationException) {
                timedOut = true
            } catch (e: Exception) {
                caughtException = e
            }

            when {
                timedOut -> {
                    LogUtil.warn("SocketService::request timeout after $timeout for event $socketId")
                    completer.cancel()
                    // The timeout error carries code 1, and its message names the socket id rather
                    // than the generated event id.
                    throw SocketRequestException("Response timeout after $timeout for event $socketId", 1)
                }
                caughtException != null -> {
                    RtkLogger.logException(
                        "SocketService::request for $socketId failed",
                        caughtException
                    )
                    completer.cancel()
                    throw caughtException
                }
                else -> return result
            }
        } finally {
            // This runs on success and on failure alike, so neither listener outlives the request.
            socket.removeListener(socketId, cb)
            socket.removeListener(65535, cb)
        }
    }
}
