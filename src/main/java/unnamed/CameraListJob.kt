/*
 * Bundles four suspending bodies behind one coroutine-lambda type, so a scope can run whichever
 * one kind selects. One checks the shared camera enumerator for cameras, and the others delegate
 * to Logger3 and MediaUtils.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import realtimekit.org.webrtc.CameraEnumerator
import kotlin.coroutines.Continuation

class CameraListJob(@JvmField val kind: Int, completion: Continuation<*>?, flags: Int) : suspend (CoroutineScope) -> Any? {
    /** Runs the body [kind] picks: 0 waitForLogger, 1 waitSeven, 2 hasCameras, else awaitSuspend. */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> waitForLogger()
        1 -> waitSeven()
        2 -> hasCameras()
        else -> awaitSuspend()
    }

    suspend fun hasCameras(): Boolean {
        val enumerator = MediaFactory.cameraEnumerator.value as CameraEnumerator
        // Mapping to VideoDevice keeps one entry per name, so the result is true exactly when the
        // enumerator reports at least one device name.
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
