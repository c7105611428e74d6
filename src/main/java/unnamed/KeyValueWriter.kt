package unnamed

import kotlinx.serialization.json.JsonElement

/** Builds a JSON object: [write] puts an element under a key; [key] holds the keys waiting for a value. */
class KeyValueWriter {
    @JvmField val key = ArrayList<String>()
    val content = LinkedHashMap<String?, JsonElement>()

    fun write(element: JsonElement, name: String?) {
        content[name] = element
    }
}
