package unnamed

import kotlinx.serialization.json.Json

/**
 * The meeting client's JSON: REST bodies (ApiClient) and ktor content negotiation. Both names are
 * the one Json that Defaults configures.
 */
object JsonDefaults {
    val json: Json = Defaults.converter
    val codec: Json = json
}
