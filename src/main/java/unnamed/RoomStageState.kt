package unnamed

/** Another name callers use for the room's stage roles. */
typealias RoomStageState = StageRoles
