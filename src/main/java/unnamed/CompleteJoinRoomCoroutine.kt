/*
 * Runs four steps of completing a room join (loading polls, the socket's join-complete command,
 * publishing media tracks and fetching stage state), each inside an async trace section keyed by
 * the caller's cookie. Only the media-sharing step closes its section in a finally block.
 */
package unnamed

import java.util.concurrent.CancellationException

// Load the polls
internal suspend fun RoomClient.loadPollsTraced(cookie: Int) {
  LogUtil.beginAsyncTrace(cookie, "completeJoinRoom.loadPolls")
  polls.load()
  LogUtil.endAsyncTrace(cookie, "completeJoinRoom.loadPolls")
}

// Wait for join completion command.
internal suspend fun RoomClient.completeJoinRoomTraced(cookie: Int): JoinCompleteResponse {
  LogUtil.beginAsyncTrace(cookie, "completeJoinRoom.socketCompleteJoinRoom")
  val joinCompleteResponse = socket.completeJoinRoom()
  LogUtil.endAsyncTrace(cookie, "completeJoinRoom.socketCompleteJoinRoom")
  return joinCompleteResponse
}

// Publish our media.
internal suspend fun RoomClient.shareMediaTracksTraced(cookie: Int) {
  LogUtil.beginAsyncTrace(cookie, "completeJoinRoom.shareMediaTracks")
  try {
    shareMediaTracks()
  } finally {
    // Runs even when shareMediaTracks throws or is cancelled, so the trace section is always
    // closed.
    LogUtil.endAsyncTrace(cookie, "completeJoinRoom.shareMediaTracks")
  }
}

// Get room stage state; failures other than cancellation are logged and yield null.
internal suspend fun RoomClient.getRoomStageStateTraced(cookie: Int): RoomStageState? {
  LogUtil.beginAsyncTrace(cookie, "completeJoinRoom.getRoomStageState")
  val stageState = try {
    stageClient.getRoomStageState()
  } catch (exception: CancellationException) {
    throw exception
  } catch (exception: Exception) {
    Logger.shared.warn(
      "$tag::completeJoinRoom::getRoomStageState failed",
      exception,
    )
    null
  }
  LogUtil.endAsyncTrace(cookie, "completeJoinRoom.getRoomStageState")
  return stageState
}
