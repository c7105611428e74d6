package unnamed

/** The room socket's message codec: [decoder] reads a binary frame into a SockratesMessage. */
object MessageSerializer2 {
    @JvmField
    val decoder = SockratesMessage.ADAPTER
}
