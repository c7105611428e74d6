package unnamed

import kotlinx.serialization.json.JsonObject

/** One media permission of a preset: a RoleType name. */
class MediaPermissionEntry(json: JsonObject) : JsonView(json) {
    val permission: String get() = string("permission") ?: ""
}
