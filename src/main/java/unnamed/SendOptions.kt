package unnamed

/** What the send handler sends: the track, its source, the simulcast encodings and the codecs to send with. */
class SendOptions(
    val track: MediaTrack?,
    val source: Any?,
    val encodings: List<EncodingConfig>,
    val codecOptions: List<CodecSpec>?,
)
