package unnamed

/**
 * A track the send handler has started sending: the local [offer] that carries it, its [mid], and
 * [applyAnswer], which applies the server's answer and returns the local id (the mid) the
 * producer is known by.
 */
class SendResult(
    val offer: SessionDescription,
    val mid: String,
    private val answerHandler: suspend (SessionDescription) -> String,
) {
    suspend fun applyAnswer(answer: SessionDescription): String = answerHandler(answer)
}
