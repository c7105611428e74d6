/*
 * Wraps the meeting's media JSON and exposes its video child as VideoSettings.
 */
package unnamed

import kotlinx.serialization.json.JsonObject

/** The meeting's media settings. */
class MeetingMedia(json: JsonObject) : JsonView(json) {
    /**
     * Builds a new wrapper on every read.
     */
    val video: VideoSettings get() = VideoSettings(child("video"))
}
