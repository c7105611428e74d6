package unnamed

class ServiceUpdateJob(private val peerTransport: PeerTransport) {
    suspend fun awaitJob() = peerTransport.job.join()

    /**
     * Suspends for as long as the event stream emits; each event goes to the handler.
     */
    suspend fun collectHandle() = peerTransport.peer.events.collect(MediaEventHandler(3, peerTransport))
}
