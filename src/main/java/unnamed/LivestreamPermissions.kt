package unnamed

/** Whether the participant may start a livestream. */
data class LivestreamPermissions(val canLivestream: Boolean)
