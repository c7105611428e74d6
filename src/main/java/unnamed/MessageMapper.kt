package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * An int-id helper of the meeting client; kind 14 is what the meeting hands the chat controller as
 * its message tracks: [track] lists the flows whose chat messages the chat collects, one per track.
 */
class MessageMapper(val kind: Int) {
    @JvmField val track = ChatTracks()
}

/** The chat's message tracks; each [ChatTrack.flow] carries chat messages into the chat. */
class ChatTracks {
    private val tracks = ArrayList<ChatTrack>()

    fun trackList(): List<ChatTrack> = tracks
}

/** One track of chat messages. */
class ChatTrack {
    val flow = MutableSharedFlow<Any?>(0, 64)
}
