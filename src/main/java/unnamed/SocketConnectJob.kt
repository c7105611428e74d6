/*
 * Opens and closes the SFU socket through its state object. connect logs success and turns a
 * MeetingStartFailure or SocketFailure result into a thrown Exception carrying the error.
 */
package unnamed

class SocketConnectJob(private val socketService: SfuSocket) {

    /**
     * As the function's value this when has no else, so it must cover every result type to
     * compile.
     */
    suspend fun connect() =
        when (val result = socketService.state.connect(MessageListener(socketService))) {
            is MeetingStartFailure -> {
                val error = result.error
                LogUtil.logError("SocketService::connect::failed $error")
                throw Exception("SocketService::connect::failed $error")
            }
            is SocketSuccess -> {
                LogUtil.logInfo(Logger3, "SocketService::connect::success")
            }
            // A self-media failure, which a connect does not return.
            is SocketFailure -> throw Exception("SocketService::connect::failed ${result.error}")
        }

    suspend fun close() {
        socketService.state.disconnect()
    }

}
