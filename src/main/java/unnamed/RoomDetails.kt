package unnamed

import kotlinx.serialization.json.JsonObject

/** The room: its meeting, the participant's preset, the UI settings and its name. */
class RoomDetails(json: JsonObject) : JsonView(json) {
    val meeting: MeetingDetails get() = MeetingDetails(child("meeting"))
    val preset: PresetDetails get() = PresetDetails(child("preset"))
    val ui: PresetUi get() = PresetUi(child("ui"))
    val name: String get() = string("name") ?: ""
}
