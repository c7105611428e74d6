package unnamed

/** The participant's preset or stage status does not allow it to send audio. */
class AudioPermissionError private constructor(message: String) : AudioError(message) {
    companion object {
        @JvmField
        val NOT_ALLOWED = AudioPermissionError("Audio is not allowed for this participant")
    }
}
