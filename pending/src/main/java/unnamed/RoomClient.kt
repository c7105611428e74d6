package unnamed

/** The name the join-completion steps give to the room controller. */
typealias RoomClient = MediaRoomController
