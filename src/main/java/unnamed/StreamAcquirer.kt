/*
 * Acquires a local audio or video stream and stores it on the owning RealtimeMediaController.
 * Because the class is itself a suspend function of CoroutineScope, it can be launched directly,
 * and the secondary constructor's kind picks the stream. Stream creation errors are logged and
 * swallowed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class StreamAcquirer(
    private val owner: RealtimeMediaController,
) : suspend (CoroutineScope) -> Unit {
    /** Which stream a launched acquirer gets: 0 audio, 1 video. */
    private var kind = 0

    /**
     * The completion argument is ignored; only kind is kept, and the primary constructor leaves it
     * at 0, which means audio.
     */
    constructor(owner: RealtimeMediaController, completion: Continuation<*>?, kind: Int) : this(owner) {
        this.kind = kind
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 0, not just 1, gets video.
        if (kind == 0) getAudioStream() else getVideoStream()
    }

    public suspend fun getAudioStream() {
        try {
            // Audio is requested with four null track settings; on error audioStream keeps its
            // previous value.
            owner.audioStream = MediaStreamProvider.createLocalStream { it.request = StreamRequest(TrackRequest(null, null, null, null), null) }

            RtkLogger.d("RealtimeKitCommonMediaUtils::getAudioStream::getUserMedia::success")
        } catch (e: Exception) {
            RtkLogger.exception("RealtimeKitCommonMediaUtils::getAudioStream::getUserMedia::error", e)
        }
    }

    public suspend fun getVideoStream() {
        try {
            // Unlike audio, the constraints block here applies the owner's camera settings (ConfigApplier); errors
            // leave owner.videoStream unchanged.
            owner.videoStream = MediaStreamProvider.createLocalStream { ConfigApplier(owner, 1).invoke(it) }

            RtkLogger.d("RealtimeKitCommonMediaUtils::getVideoStream::getUserMedia::success")
        } catch (e: Exception) {
            RtkLogger.exception("RealtimeKitCommonMediaUtils::getVideoStream::getUserMedia::error", e)
        }
    }

}
