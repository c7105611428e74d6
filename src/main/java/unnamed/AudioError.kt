package unnamed

/** Why the self participant's microphone could not be turned on or off; message may be null. */
open class AudioError(val message: String?)
