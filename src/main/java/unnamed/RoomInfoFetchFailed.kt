package unnamed

/** The room's info could not be fetched, with the reason. */
class RoomInfoFetchFailed(val error: Exception)
