package unnamed

/** A JSON object. */
typealias eu0 = kotlinx.serialization.json.JsonObject
