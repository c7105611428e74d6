/*
 * Reads the participant's fields from its JSON object on each access.
 */
package unnamed

import kotlinx.serialization.json.JsonObject

/** The participant as the service knows it. */
class ParticipantEntry(json: JsonObject) : JsonView(json) {
    /**
     * Only id has a fallback: a missing id reads as an empty string, never null.
     */
    val id: String get() = string("id") ?: ""
    val name: String? get() = string("name")
    val picture: String? get() = string("picture")
    val clientSpecificId: String? get() = string("clientSpecificId")
    val customParticipantId: String? get() = string("customParticipantId")
}
