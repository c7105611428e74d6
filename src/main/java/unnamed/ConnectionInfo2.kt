package unnamed

/** What the SFU client reports of one transport: its state, and whether it got connected again after reconnecting. */
data class ConnectionInfo2(val state: TransportState = TransportState.NEW, val reconnected: Boolean = false)
