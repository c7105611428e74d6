package unnamed

import kotlinx.serialization.json.JsonArray

/** The elements of a JSON array, in order. */
val JsonArray.content: List<kotlinx.serialization.json.JsonElement> get() = this
