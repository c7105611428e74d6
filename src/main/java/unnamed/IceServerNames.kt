package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The ICE servers of the service's answer: each JSON object's `urls` (a list or one url) or `url`,
 * `username` and `credential`; a missing username or credential is empty.
 */
val IceServersWrapper.servers: List<IceServer>
    get() = (iceServers as List<JsonElement>).mapNotNull { element ->
        val server = element as? JsonObject ?: return@mapNotNull null
        val urls = when (val value = server["urls"] ?: server["url"]) {
            is JsonArray -> value.mapNotNull { (it as? JsonPrimitive)?.content }
            is JsonPrimitive -> listOf(value.content)
            else -> emptyList()
        }
        IceServer(
            (server["username"] as? JsonPrimitive)?.content ?: "",
            (server["credential"] as? JsonPrimitive)?.content ?: "",
            urls,
        )
    }

/** The credential of an ICE server, as the SFU client names its password. */
val IceServer.credential: String
    get() = password

/** The first url of an ICE server, as the SFU client reads it. */
val IceServer.url: String
    get() = urls.firstOrNull()?.toString() ?: ""

/** The names the SFU client gives to an ICE server of its connection config, and to that config. */
typealias IceServerSpec = IceServerConfig
typealias IceConfig = ConnectionConfig
