package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The mic producer's speaking monitor: while started, it reads the speaking meter (the voice-activity
 * detector on the microphone's frames, AudioSamplesCallback) every 100 ms and tells the SFU, over the
 * room socket, each time the self participant starts speaking.
 */
class AudioLevelMonitor(
    val producerId: String,
    val track: MediaTrack,
    private val socket: SfuSocketHandler,
    val platform: PlatformUtils,
    private val scope: CoroutineScope,
) {
    private var job: Job? = null

    fun start() {
        if (job?.isActive == true) return
        job = scope.launch {
            var wasSpeaking = false
            while (isActive) {
                val speaking = AudioSamplesCallback.INSTANCE.tracker?.speaking == true
                if (speaking && !wasSpeaking) socket.sendAudioActivity(AudioActivity())
                wasSpeaking = speaking
                delay(100)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}

/** The mic monitor of a producer's track. */
fun CloseCounter.Companion.createAudioMonitor(
    producerId: String,
    track: MediaTrack,
    socket: SfuSocketHandler,
    platform: PlatformUtils,
    scope: CoroutineScope,
) = AudioLevelMonitor(producerId, track, socket, platform, scope)
