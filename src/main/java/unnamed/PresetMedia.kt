package unnamed

import kotlinx.serialization.json.JsonObject

/** What the preset allows for each kind of media: [MediaPermissionEntry.permission] is a RoleType name. */
class PresetMedia(json: JsonObject) : JsonView(json) {
    val video: MediaPermissionEntry get() = MediaPermissionEntry(child("video"))
    val audio: MediaPermissionEntry get() = MediaPermissionEntry(child("audio"))
    val screenshare: MediaPermissionEntry get() = MediaPermissionEntry(child("screenshare"))
}
