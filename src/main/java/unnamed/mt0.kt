package unnamed

/** A JSON value. */
typealias mt0 = kotlinx.serialization.json.JsonElement
