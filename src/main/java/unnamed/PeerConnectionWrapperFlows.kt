package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** The wrapper's event flow, as the state collectors name it. */
val PeerConnectionWrapper.eventChannel: MutableSharedFlow<Any?>
    get() = signalingQueue

/** The wrapper's event flow, as the transport coroutines name it. */
val PeerConnectionWrapper.events: MutableSharedFlow<Any?>
    get() = signalingQueue

/** The wrapper's event flow, as the step that reports an added receiver names it. */
val PeerConnectionWrapper.receiverEvents: MutableSharedFlow<Any?>
    get() = signalingQueue
