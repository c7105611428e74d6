package unnamed

/**
 * Listens to the participant controller for the connected-meetings [controller]: a change of the
 * room's participants changes what the connected meetings show, so their listeners hear an update.
 */
class RoomTransferListener(private val controller: ConnectedMeetingsController) : (Any?) -> Unit {
    override fun invoke(event: Any?) = controller.publishUpdate()
}
