package unnamed

import kotlinx.serialization.json.JsonObject

/** The preset's chat settings: what may be sent in public chat, and private chat. */
class ChatSettings(json: JsonObject) : JsonView(json) {
    val publicChat: PublicChatSettings get() = PublicChatSettings(child("publicChat"))
    val privateChat: JsonObject? get() = obj("privateChat")
}
