package unnamed

import kotlinx.serialization.json.JsonObject

/** Where the room socket is served: its [domain]. */
class SocketEdge(json: JsonObject) : JsonView(json) {
    val domain: String get() = string("domain") ?: ""
}
