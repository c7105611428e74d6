package unnamed

/** What the room listener hears once the room is joined: the participants, the pinned peer's id and the self's stage status. */
class RoomJoinedInfo(val participants: List<*>, val pinnedPeerId: String?, val stageStatus: StageStatus)
