package unnamed

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/**
 * The meeting core's init from [params]: makes the device permission controller (the device
 * manager's platform permissions, asking through the SDK's activity), then sets up the room
 * (initRoom); null when that went well.
 */
class CoreInitTask(private val params: MeetingInitParams, private val controller: MeetingController) : suspend (CoroutineScope) -> MeetingError? {
    override suspend fun invoke(scope: CoroutineScope): MeetingError? {
        controller._permissionController = BaseController(7).also {
            it.platformPermissions = controller.deviceManager
            it.permissionActivity = controller.deviceManager.context as? Activity
        }
        return controller.initRoom(MeetingParams(params.authToken, params.mediaConfig.audioEnabled, params.mediaConfig.videoEnabled, params.baseUrl))
    }
}
