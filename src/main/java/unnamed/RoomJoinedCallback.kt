package unnamed

/** Called when the room is joined: tells the meeting's caller ([onSuccess]). */
class RoomJoinedCallback(val kind: Int, private val onSuccess: (() -> Unit)?, val controller: Any?) : () -> Unit {
    override fun invoke() {
        onSuccess?.invoke()
    }
}
