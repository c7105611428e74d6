/*
 * Runs one of two traced startup calls. Type 0 connects the socket service and then marks the
 * controller CONNECTED; any other type fetches participant details. Each call is wrapped in begin
 * and end trace sections that share one random id.
 */
package unnamed

import kotlin.random.Random
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * Connects the socket service (type 0) or loads participant info, tracing each call.
 */
class SocketConnectLambda(
    val type: Int,
    val instance: Any
) {
    suspend fun invokeSuspend(): Any? {
        // The same random int is passed to beginSection and endSection so the pair can be matched.
        val shortId = Random.nextInt()
        if (type == 0) {
            ResultUtils.beginSection(shortId, "sockratesSocketService.connect")
            try {
                val socketService = (instance as MeetingController).sockratesSocketService
                LogHelpers.logMessage("SockratesSocketService::connect::")
                withContext(socketService.dispatcher) { SocketConnectJob(socketService).connect() }
                // The socket service's connection state leaves idle, which the room join waits for.
                (instance as MeetingController).connectionState.value = ConnectionStatus.CONNECTED
                ResultUtils.endSection(shortId, "sockratesSocketService.connect")
                // Success returns null, which lets callers tell it apart from the ConnectError
                // returned on failure.
                return null
            } catch (e: Exception) {
                // The trace section is closed before a cancellation is rethrown. Other exceptions
                // are logged and returned as a ConnectError with code 1001 instead of being
                // thrown.
                ResultUtils.endSection(shortId, "sockratesSocketService.connect")
                if (e is CancellationException) throw e
                RtkLogger.logException("Controller.init::socket connection failed", e)
                return ConnectError(1001, "Socket connection failed")
            }
        } else {
            // This branch has no catch, so an exception from getParticipantDetails propagates
            // straight to the caller.
            ResultUtils.beginSection(shortId, "apiClient.getParticipantInfo")
            val result = (instance as ApiClient).getParticipantDetails()
            ResultUtils.endSection(shortId, "apiClient.getParticipantInfo")
            return result
        }
    }
}
