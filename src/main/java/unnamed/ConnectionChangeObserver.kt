package unnamed

import realtimekit.org.webrtc.NetworkChangeDetector
import realtimekit.org.webrtc.NetworkMonitor

/** Hands the device's network changes (its new connection type) to [onChange]. */
class ConnectionChangeObserver(private val onChange: (NetworkChangeDetector.ConnectionType) -> Unit) : NetworkMonitor.NetworkObserver {
    override fun onConnectionTypeChanged(connectionType: NetworkChangeDetector.ConnectionType) {
        onChange(connectionType)
    }
}
