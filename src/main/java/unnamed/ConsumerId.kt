package unnamed

/** Id of a consumer (or of the producer it consumes), as the maps of consumers key them. */
open class ConsumerId(@JvmField val value: String) {
    override fun equals(other: Any?): Boolean = other is ConsumerId && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = format(value)

    companion object {
        /** The id as a ConsumerId prints it. */
        @JvmStatic fun format(id: String?): String = "ConsumerId(value=$id)"
        @JvmStatic fun toDisplayString(id: String?): String = format(id)
        @JvmStatic fun of(id: String?): String = format(id)
        @JvmStatic fun describe(id: String?): String = format(id)
    }
}

/** The name the stream registry, room-leave and broadcast code give to a ConsumerId; equal to the ConsumerId of the same id. */
class TrackKey(value: String) : ConsumerId(value) {
    companion object {
        @JvmStatic fun of(id: String?): String = format(id)
        @JvmStatic fun describe(id: String?): String = format(id)
    }
}
