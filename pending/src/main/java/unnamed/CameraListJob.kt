package unnamed

import realtimekit.org.webrtc.CameraEnumerator

class CameraListJob {
    suspend fun hasCameras(): Boolean {
        // The cast throws if the held value is not a CameraEnumerator.
        val enumerator = MediaFactory.cameraEnumerator.value as CameraEnumerator
        // True only when at least one camera name is reported.
        return enumerator.getDeviceNames().map { name ->
            VideoDevice(name, name)
        }.isNotEmpty()
    }

    suspend fun waitForLogger() {
        Logger3.canViewVotedPersons()
    }

    suspend fun waitSeven() {
        Logger3.runPeriodically(7000L)
    }

    suspend fun awaitSuspend() = MediaUtils.listen()
}
