package unnamed

/** The room's info was fetched and applied. */
class RoomInfoFetched : LoadResult()
