package unnamed

import java.util.Base64
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/** Shared pieces of the meeting core. */
object CoreUtils {
    /** The context of a controller's scope: named after it, on the default dispatcher, its jobs failing alone. */
    fun namedContext(name: String): CoroutineContext = SupervisorJob() + Dispatchers.Default + CoroutineName(name)

    /**
     * Reads a participant's auth token, a JWT: its payload's orgId and meetingId claims (both needed)
     * and participantId. The signature is the service's to check, not the client's.
     */
    fun decodeAuthToken(token: String): TokenDecodeResult {
        val parts = token.split('.')
        if (parts.size != 3) return TokenDecodeFailure("not a JWT: ${parts.size} parts")
        val claims = try {
            Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1].trimEnd('=')))).jsonObject
        } catch (e: Exception) {
            return TokenDecodeFailure("unreadable payload: ${e.message}")
        }
        fun claim(name: String) = (claims[name] as? JsonPrimitive)?.takeIf { it.isString }?.content
        val orgId = claim("orgId") ?: return TokenDecodeFailure("no orgId")
        val meetingId = claim("meetingId") ?: return TokenDecodeFailure("no meetingId")
        return TokenDecodeSuccess(Pair(orgId, meetingId), claim("participantId"))
    }
}
