package unnamed

/** How a Consumer prints its own id. */
object ConsumerId2 {
    @JvmStatic fun toDisplayString(id: String?): String = ConsumerId.format(id)

    /** The consumer id [id] as the transport's queue keys it. */
    operator fun invoke(id: String): ConsumerId = ConsumerId(id)
}
