package unnamed

/** The default entries that MediaUtils.initDefaults copies into a new map. */
object DefaultValues {
    @JvmField
    val map: Map<String, Any?> = emptyMap()
}
