package unnamed

/** The mid of a media section, as a map key. */
data class MediaId(val value: String)
