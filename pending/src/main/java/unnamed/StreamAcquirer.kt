package unnamed

class StreamAcquirer(
    private val owner: RealtimeMediaController,
) {

    /**
     * Failures are logged and not rethrown, so after an error owner.audioStream keeps whatever
     * value it held before.
     */
    public suspend fun getAudioStream() {
        try {
            owner.audioStream = MediaStreamProvider.createLocalStream {}

            RtkLogger.d("RealtimeKitCommonMediaUtils::getAudioStream::getUserMedia::success")
        } catch (e: Exception) {
            RtkLogger.exception("RealtimeKitCommonMediaUtils::getAudioStream::getUserMedia::error", e)
        }
    }

    public suspend fun getVideoStream() {
        try {
            // Unlike audio, the constraints block here applies owner.videoConstraints(); errors
            // leave owner.videoStream unchanged.
            owner.videoStream = MediaStreamProvider.createLocalStream { owner.videoConstraints() }

            RtkLogger.d("RealtimeKitCommonMediaUtils::getVideoStream::getUserMedia::success")
        } catch (e: Exception) {
            RtkLogger.exception("RealtimeKitCommonMediaUtils::getVideoStream::getUserMedia::error", e)
        }
    }

}
