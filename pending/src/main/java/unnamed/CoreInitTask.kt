package unnamed

import kotlinx.coroutines.CoroutineScope

/** The meeting core's init from [params]: sets up the room (initRoom); null when that went well. */
class CoreInitTask(private val params: MeetingInitParams, private val controller: MeetingController) : suspend (CoroutineScope) -> MeetingError? {
    override suspend fun invoke(scope: CoroutineScope): MeetingError? =
        controller.initRoom(MeetingParams(params.authToken, params.mediaConfig.audioEnabled, params.mediaConfig.videoEnabled, params.baseUrl))
}
