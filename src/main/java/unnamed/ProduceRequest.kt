package unnamed

/**
 * What the send transport produces: the track, its source ([codec], as the produce code names it),
 * the simulcast encodings (null for one), the codecs to send with ([mediaOptions2]) and the app
 * data ([mediaOptions1]: screenShare, e2ee, mid...).
 */
class ProduceRequest(
    val track: MediaTrack?,
    val codec: Any?,
    val encodings: List<EncodingParams>?,
    val mediaOptions2: List<CodecSpec>?,
    val mediaOptions1: Map<String, Any?>?,
)
