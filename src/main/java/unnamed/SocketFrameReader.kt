/*
 * Reads frames from a Ktor client WebSocket session in a loop and routes each one by type to
 * WebSocketConnection. Text frames go straight to its handler. Binary frames are decoded into a
 * message, wrapped with the handler and context, and run. A close frame is handled and ends the
 * loop. A failure while handling one frame is logged and the loop goes on, while a failure in
 * receiving ends the loop and goes to the read-exception handler.
 */
package unnamed

import kotlinx.coroutines.isActive

import kotlinx.coroutines.CoroutineScope

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.readBytes
import java.io.IOException
import java.util.concurrent.CancellationException

class SocketFrameReader(
    private val session: DefaultClientWebSocketSession,
    private val handler: WebSocketConnection,
    private val context: SfuSocketHandler,
) {
    /** Runs on suspendable [scope], reads frames and dispatches them. */
    suspend fun run(scope: CoroutineScope) {
        try{
            while (scope.isActive) {
                // When the incoming channel has closed, receive throws, which leaves the loop
                // through the outer catch, not the per-frame ones.
                val frame = session.incoming.receive()
                try {
                    when(frame){
                        is Frame.Text ->{
                            WebSocketConnection.handleTextFrame(handler, frame, context)
                        }
                        is Frame.Binary ->{
                            val frameData = frame.readBytes()
                            val message = MessageSerializer2.decoder.decode(frameData)
                            val pendingMessage = PendingMessage(context, handler, frame, message)
                            WebSocketConnection.runInContext(pendingMessage)
                        }
                        is Frame.Close -> {
                            WebSocketConnection.handleServerClose(handler, frame, context)
                            // Leaving here means no further receive is attempted after the
                            // server's close is handled.
                            break;
                        }
                        else  -> {
                            LogUtil.debug(Logger3.instance, "Sockrates: other unknown frame received -> $frame")
                        }
                    }
                } catch (e: IOException) {
                    // IOException must be caught before the general Exception so decode failures
                    // keep their own log text; in both cases the next frame is still read.
                    Logger3.instance.logException("Sockrates: error while decoding message", e);
                } catch (e: Exception) {
                    Logger3.instance.logException("Sockrates: error while processing message", e);
                }
            }
        } catch (e: CancellationException) {
            throw e
        }
        catch (e: Exception){
            Logger3.instance.logException("Sockrates: error while reading socket", e)
            WebSocketConnection.handleReadException(handler, e, context)
        }
    }
}
