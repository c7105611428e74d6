package unnamed

/** How a Consumer prints its own id. */
object ConsumerId2 {
    @JvmStatic fun toDisplayString(id: String?): String = ConsumerId.format(id)
}
