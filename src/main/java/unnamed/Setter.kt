package unnamed

import android.app.Activity
import android.hardware.camera2.CameraManager
import android.media.AudioManager

/**
 * The device manager's device reads on [activity], by [kind]: 0 the cameras (their ids), 1 the
 * audio devices (inputs and outputs). Each run reads them again into [devices].
 */
class Setter(private val activity: Activity, private val kind: Int) : Runnable {
    @Volatile
    var devices: List<Any> = emptyList()

    override fun run() {
        devices = if (kind == 0) {
            activity.getSystemService(CameraManager::class.java)?.cameraIdList?.toList() ?: emptyList()
        } else {
            activity.getSystemService(AudioManager::class.java)?.getDevices(AudioManager.GET_DEVICES_ALL)?.toList() ?: emptyList()
        }
    }
}
