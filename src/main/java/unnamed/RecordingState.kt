package unnamed

/** Where the meeting's recording stands. */
enum class RecordingState {
    IDLE,
    RECORDING,
    PAUSED,
}
