package unnamed

import kotlinx.serialization.json.JsonObject

/** The meeting's video: quality name, frame rate and simulcast settings. */
class VideoSettings(json: JsonObject) : JsonView(json) {
    val quality: String get() = string("quality") ?: ""
    val frameRate: Int get() = int("frameRate")
    val simulcast: JsonObject? get() = obj("simulcast")

    companion object {
        const val TAG = "VideoSettings"
    }
}
