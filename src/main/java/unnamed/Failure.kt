package unnamed

/** A failed REST call; [describe] is the text InitRoomCoroutine logs and reports. */
sealed class Failure : ApiResult<Nothing>() {
    abstract fun describe(): String
}
