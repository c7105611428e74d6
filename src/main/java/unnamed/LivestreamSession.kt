package unnamed

/** The name the room controller gives to the polls controller it tells of the room's join. */
typealias LivestreamSession = PollsController

/** A livestream viewer joined: its polls are loaded, as a full join loads them. */
suspend fun PollsController.onJoinedAsViewer() = loadPolls()

/** Loads the polls when the join completes. */
suspend fun PollsController.load() = loadPolls()
