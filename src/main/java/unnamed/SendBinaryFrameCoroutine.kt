package unnamed

import io.ktor.websocket.Frame
import kotlin.coroutines.cancellation.CancellationException
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * Encodes a message and sends it as a binary frame. Nothing is sent while there is no session.
 * Failures are logged and returned as a failed result.
 */
internal suspend fun SockratesClient.sendMessage(event: Int, messageId: String, payload: ByteArray?) =
  try {
    val message = SockratesMessage(event, messageId, payload?.toByteString(), null, ByteString.EMPTY)
    val bytes = SockratesMessage.ADAPTER.encode(message)
    // With a null session nothing is sent and a failed result is returned.
    (session ?: throw IllegalStateException("Sockrates: no session")).send(Frame.Binary(true, bytes))
    SendSucceeded()
  } catch (e: CancellationException) {
    throw e
  } catch (e: Exception) {
    Logger.shared.error("Sockrates: failed to send {event: $event, messageId: $messageId}", e)
    SendFailed(ThrowableError(e))
  }
