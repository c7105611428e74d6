package unnamed

/** A [RoomController] whose [components] hold the self participant. */
interface RoomControllerImpl : RoomController {
    val components: RoomComponents
}
