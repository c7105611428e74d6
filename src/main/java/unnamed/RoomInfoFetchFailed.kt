package unnamed

/** The room's info could not be fetched, with the reason. */
class RoomInfoFetchFailed(error: Exception) : LoadFailure<Exception>(error)
