package unnamed

/** Why the self participant's camera could not be turned on or off; message may be null. */
open class VideoError(val message: String?)
