/*
 * Converts MediaConfig to and from JSON through JsonModelSerializer: encoding nests each stream's
 * quality and frameRate under its key, decoding reads both objects back through stream.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** MediaConfig as JSON: {"video": {"quality", "frameRate"}, "screenshare": {...}}, both required. */
object MediaConfigSerializer : KSerializer<MediaConfig> by JsonModelSerializer<MediaConfig>("MediaConfig", { c ->
    buildJsonObject {
        put("video", streamJson(c.video))
        put("screenshare", streamJson(c.screenshare))
    }
}, { o ->
    val video = JsonModelSerializer.obj(o, "video")?.let(::stream)
    val screenshare = JsonModelSerializer.obj(o, "screenshare")?.let(::stream)
    // The first argument marks which streams were found: video adds 1 and screenshare adds 2, so
    // both give 3 and neither gives 0, with a missing stream passed as null.
    MediaConfig((if (video != null) 1 else 0) or (if (screenshare != null) 2 else 0), video, screenshare)
})

private fun streamJson(config: MediaStreamConfig): JsonObject = buildJsonObject {
    put("quality", config.quality)
    put("frameRate", config.frameRate)
}

/**
 * quality goes through JsonModelSerializer.required, while a missing frameRate becomes 0.
 */
private fun stream(o: JsonObject): MediaStreamConfig =
    MediaStreamConfig(JsonModelSerializer.required(o, "quality"), o["frameRate"]?.jsonPrimitive?.int ?: 0)
