package unnamed

import kotlinx.serialization.json.JsonObject

/** What the participant may send in public chat. */
class PublicChatSettings(json: JsonObject) : JsonView(json) {
    val canSend: Boolean get() = bool("canSend")
    val canSendText: Boolean get() = bool("canSendText")
    val canSendFiles: Boolean get() = bool("canSendFiles")
}
