package unnamed

/** One send encoding (simulcast layer) of a video producer: its rid, scale and limits; null means none. */
data class EncodingParams(
    val rid: String?,
    val scale: Double?,
    val maxBitrate: Int?,
    val maxFramerate: Int?,
    val scaleResolutionDownBy: Double?,
)
