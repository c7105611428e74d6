package unnamed

/** The name the room controller gives to the participant controller. */
typealias ParticipantsController = ParticipantController

/** Refreshes the participants' layout once the receive side is set up again; [force] is not read. */
fun ParticipantController.refresh(force: Boolean) = refreshLayout()
