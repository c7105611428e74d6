package unnamed

/**
 * A remote peer as the room socket announces it: its peer [id], participant ids, client id, flags,
 * name, whether it hosts, config, stage status and kind. [defaults] is not read.
 */
class RemoteParticipant(
    val id: String,
    val participantUuid: String?,
    val participantId: String?,
    val clientId: String?,
    val flags: ParticipantFlags,
    val name: String?,
    val isHost: Boolean,
    val config: PeerConfig,
    val stage: StageStatus,
    val kind: ParticipantKind,
    @Suppress("UNUSED_PARAMETER") defaults: Int = 0,
) {
    val peerId: String get() = id

    /**
     * The participant record of this peer, held by [controller], or null for a peer without an
     * id. [self] is the local participant and [host] the host controls; neither is kept.
     */
    fun toParticipant(self: Any?, controller: Any?, host: Any?): ParticipantRecord? {
        if (id.isBlank()) return null
        return ParticipantRecord(
            peerId = id, userId = participantUuid, displayName = name, picture = null, isHost = isHost,
            customParticipantId = participantId, permissions = null, preset = "", selfPermissions = null,
            eventSink = controller, executor = null, flags = flags, stageStatus = stage,
        )
    }
}

/** The remote peer that a room-socket peer stands for. */
fun SocketPeer.toRemotePeer(): RemoteParticipant {
    val metadata = metadata
    val kind = when (metadata?.type) {
        "RECORDER" -> ParticipantKind.RECORDER
        "LIVESTREAMER" -> ParticipantKind.LIVESTREAMER
        else -> ParticipantKind.NONE
    }
    return RemoteParticipant(
        id, participantUuid, participantId, clientId,
        ParticipantFlags(4, metadata?.isHost ?: false, kind == ParticipantKind.RECORDER),
        name, metadata?.isHost ?: false, PeerConfig(metadata?.configId, 1),
        StageStatus.fromStage(stageStatus), kind,
    )
}

/** Which fetched peers a sync skips. */
object PeerFilters {
    /** Whether the peer is the local one, or one already known by id. */
    @JvmStatic
    fun isKnownOrSelf(peer: SocketPeer, selfPeerId: String, knownIds: Set<Any?>): Boolean =
        peer.peerId == selfPeerId || knownIds.contains(peer.peerId)
}
