package unnamed

import kotlinx.serialization.json.JsonElement

/** A value as JSON, as MediaUtils.toJsonElement gives it; null for what JSON cannot hold. */
fun toJsonElement(value: Any?): JsonElement? = MediaUtils.toJsonElement(value)
