package unnamed

/** The settings the stream registry is made with. */
class StreamOptions
