package unnamed

/** Id of a consumer (or of the producer it consumes), as the maps of consumers key them. */
data class ConsumerId(@JvmField val value: String) {
    companion object {
        /** The id as a ConsumerId prints it. */
        @JvmStatic fun format(id: String?): String = "ConsumerId(value=$id)"
        @JvmStatic fun toDisplayString(id: String?): String = format(id)
    }
}
