package unnamed

/**
 * A transport connect in progress (see ParticipantBinding.connect): the local description to send
 * to the SFU, and the step that applies the SFU's answer.
 */
class TransportConnection(
    private val request: SfuSessionDescription,
    private val apply: suspend (SessionDescription) -> Unit,
) {
    fun requestPayload(): SfuSessionDescription = request

    fun responseHandler(): suspend (SessionDescription) -> Unit = apply
}
