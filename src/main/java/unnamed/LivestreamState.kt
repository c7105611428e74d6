package unnamed

/** Whether the meeting is being livestreamed. */
enum class LivestreamState {
    IDLE,
    STREAMING
}
