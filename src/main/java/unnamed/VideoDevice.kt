package unnamed

/** A camera the device lists: its id and its label. */
data class VideoDevice(val id: String, val label: String)
