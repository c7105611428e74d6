package unnamed

/** A codec a producer asks to send with, by name ("VP8", "opus"). */
data class CodecSpec(val name: String)

/** The name SfuEventHandler gives to a producer's codec choice. */
typealias CodecOption = CodecSpec
