package unnamed

/** The name the room controller gives to its SFU client (RealtimeKitSfuClient). */
typealias SfuController = RealtimeKitSfuClient

/** The SFU client of [room], built from what the room controller holds. */
fun SfuController(room: MediaRoomController): SfuController = room.newSfuClient()

// What the room controller calls on its SFU client, under its own names.

val SfuController.sendTransport: PeerTransport?
    get() = publisherTransport

/** The transports' reported states: the receive side first, the send side second. */
val SfuController.listener: ConsumerState
    get() = pendingState

val ConsumerState.sendState: ConnectionInfo2
    get() = second as ConnectionInfo2

val ConsumerState.recvState: ConnectionInfo2
    get() = first as ConnectionInfo2

/** The local microphone track, once shared. */
val SfuController.micTrack: TrackWrapper?
    get() = audioTrackHolder

/** Closes both transports (and the producers) and drops the consumers, so that initialize starts afresh. */
suspend fun SfuController.reset() {
    closeTransports()
    destroyConsumers()
}

/** Creates the send and receive transports. */
suspend fun SfuController.initialize() = setupTransports()

suspend fun SfuController.createTransport(kind: TransportKind, servers: List<IceServer>) = createWebRtcTransport(kind, servers)

/** Drops the consumers of [peerId], or all of them for null, before the receive transport is set up again. */
suspend fun SfuController.prepareReceive(peerId: String?) {
    if (peerId == null) destroyConsumers() else cleanupConsumers(peerId)
}

suspend fun SfuController.createCamProducer(track: MediaTrack?) = shareCam(track)

/** Pauses ([muted]) or resumes the producer of [type], where there is one. */
suspend fun SfuController.setMuted(type: MediaSourceType, muted: Boolean) = toggleProducer(type, muted)

/** The consumers by id, as a snapshot. */
suspend fun SfuController.consumers(): Map<ConsumerId, Consumer> {
    val entries = consumerStore.withState { it.toMap() } as Map<*, *>
    val consumers = LinkedHashMap<ConsumerId, Consumer>()
    for ((id, consumer) in entries) if (id is ConsumerId && consumer is Consumer) consumers[id] = consumer
    return consumers
}

/** Consumes the producers on the receive transport. */
suspend fun SfuController.consume(producers: List<ProducerInfo>) = handleNewConsumer(producers)

fun SfuController.setConsumerPaused(consumer: Consumer, paused: Boolean) = setMediaFlag(consumer, paused)

/** Pauses each consumer named (the server is told of each); [notify] is not read for a pause. */
suspend fun SfuController.pauseConsumers(ids: List<ConsumerRef>, notify: Boolean?) {
    for (id in ids) {
        val consumer = findConsumer(id) ?: continue
        setMediaFlag(consumer, true)
    }
}

/** A transport the room controller sets up anew is closed first; a new one of its kind is then created. */
suspend fun PeerTransport.prepare() = close()

/** The room socket that the client's signalling goes over. */
val RealtimeKitSfuClient.socketService: SfuSocket
    get() = socketSource.socket

/** The transport's close state, as the socket steps check it. */
val PeerTransport.closeState: CloseCounter
    get() = closedState

/** Sets up both transports anew (closing the old ones and their producers first). */
suspend fun SfuController.reconnect() {
    closeTransports()
    setupTransports()
}

/** Whether the consumers are of exactly these producers. */
suspend fun SfuController.hasSameProducers(producers: List<ProducerInfo>): Boolean {
    val consumed = consumerStore.withState { it.consumedProducerIds() } as List<*>
    return consumed.toSet() == producers.map { it.producerId }.toSet()
}

/** Drops the consumers, so that the producers are consumed anew. */
suspend fun SfuController.recreateConsumers() = destroyConsumers()

/** Stops the client for the room's teardown: the transports close and the consumers are dropped. */
suspend fun SfuController.stop() = reset()

/** Readies the stopped client for a later join: no producer counts as being consumed any more. */
fun SfuController.resume() = consumedParticipants.clear()

/** Closes the consumers of [peerId]; a null peer has none. */
suspend fun SfuController.cleanupConsumers(peerId: String?) {
    if (peerId != null) cleanupConsumers(peerId)
}
