package unnamed

/** The microphone can't be used because its permission is not granted. */
class MicrophonePermissionError private constructor(message: String) : AudioError(message) {
    companion object {
        @JvmField
        val DENIED = MicrophonePermissionError("Microphone permission denied")
    }
}
