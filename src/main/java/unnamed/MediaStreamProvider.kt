package unnamed

/** Builds local media streams; its companion hands out the SDK's factory's streams. */
interface MediaStreamProvider {
    companion object {
        /** A local stream with the tracks that [block] asks for. */
        @JvmStatic
        fun createLocalStream(block: (StreamRequestBuilder) -> Unit): LocalStreamHolder =
            LocalMediaStreamFactory.INSTANCE.createLocalStream(block) as LocalStreamHolder
    }
}
