package unnamed

import java.util.Collections
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun TransportConnectCoroutine(transport: PeerTransport): Any? {

    // Log initial connection attempt
    val connectLog = Collections.singletonMap("transportId", transport.transportId ?: "")
    Logger.log("Connecting media transport", LogLevel.Info, connectLog)

    // Start trace for connection
    val connectTraceId = RandomSource.default.nextInt()
    ResultUtils.beginTrace(connectTraceId, "Transport.connect.${transport.mid.name}")

    try {
        // Call peer.connect() and construct the request
        val connectResultRaw = transport.peer.connect()
        val connectResult = ConnectTransportRequest(connectResultRaw.requestPayload())
        val connectData = SocketMessage(connectResult)

        // Emit the connection request
        transport.sink.emit(connectData)

        // Start trace for socket round-trip time
        val socketRttTraceId = RandomSource.default.nextInt()
        ResultUtils.beginTrace(socketRttTraceId, "Transport.connect.socketRtt.${transport.mid.name}")

        // Wait for the server's reply to the connect request
        val pingData = try {
            // Suspends until the first message with a ConnectTransportResponse payload; other
            // messages are passed over.
            val pingResponse = EventSink.awaitFirst(transport.responses) { message ->
                message.payload is ConnectTransportResponse
            }
            pingResponse.payload as ConnectTransportResponse
        } finally {
            // End socket RTT trace
            ResultUtils.endTrace(socketRttTraceId, "Transport.connect.socketRtt.${transport.mid.name}")
        }

        // Hand the reply to the transport
        return connectResultRaw.responseHandler().invoke(pingData.parameters)
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        // Any failure is logged with the same transportId field and yields Unit instead of
        // propagating.
        Logger.logExceptionWithFields("Failed to connect media transport", connectLog, exception)
        return Unit
    } finally {
        // End connection trace
        ResultUtils.endTrace(connectTraceId, "Transport.connect.${transport.mid.name}")
    }
}
