package unnamed

import kotlinx.serialization.json.JsonObject

/** The meeting session the participant joins. */
class SessionEntry(json: JsonObject) : JsonView(json) {
    val id: String? get() = string("id")
}
