package unnamed

import kotlinx.serialization.json.JsonObject

/** The meeting: its [type], media settings and video stream limit. */
class MeetingDetails(json: JsonObject) : JsonView(json) {
    val type: String? get() = string("type")
    val media: MeetingMedia get() = MeetingMedia(child("media"))
    val maxVideoStreams: MaxVideoStreams get() = MaxVideoStreams(JsonView(child("maxVideoStreams")).int("mobile"))
}
