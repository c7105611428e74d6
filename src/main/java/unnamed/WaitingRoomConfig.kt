package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The waiting room's setting: who waits to be accepted (its WaitingRoomType), if set. */
class WaitingRoomConfig(@JvmField val type: AcceptPolicy?) {
    companion object {
        // JSON: {"type": one of AcceptPolicy's names}.
        private val serializer = JsonModelSerializer<WaitingRoomConfig>("WaitingRoomConfig", { c ->
            buildJsonObject { put("type", c.type?.name) }
        }) { o ->
            WaitingRoomConfig(JsonModelSerializer.string(o, "type")?.let { name -> AcceptPolicy.values().firstOrNull { it.name == name } })
        }

        fun serializer(): KSerializer<WaitingRoomConfig> = serializer
    }
}
