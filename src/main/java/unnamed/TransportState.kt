package unnamed

/** Connection state of the SFU client's send or receive transport, as its state listener reports it. */
enum class TransportState { NEW, CONNECTING, CONNECTED, RECONNECTING, FAILED, DISCONNECTED }

/** The name RealtimeKitSfuClient gives to a transport's reported state. */
typealias ConnectionState2 = TransportState
