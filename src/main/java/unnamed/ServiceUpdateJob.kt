package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ServiceUpdateJob(private val peerTransport: PeerTransport) : suspend (CoroutineScope) -> Any? {
    /** 0 joins the transport's job; any other value collects its events. */
    private var variant = 0

    /** The transport's form: the (unused) completion, then the variant. */
    constructor(peerTransport: PeerTransport, completion: Continuation<*>?, variant: Int) : this(peerTransport) {
        this.variant = variant
    }

    override suspend fun invoke(scope: CoroutineScope): Any? = if (variant == 0) awaitJob() else collectHandle()

    suspend fun awaitJob() = peerTransport.job.join()

    /**
     * Suspends for as long as the event stream emits; each event goes to the handler.
     */
    suspend fun collectHandle(): Nothing = peerTransport.peer.events.collect(MediaEventHandler(3, peerTransport))
}
