/*
 * Wraps a Ktor OkHttp client whose base URL is the api subdomain of the given host, or the address
 * serviceUrl substitutes, and offers suspend calls for one meeting's livestream, transcript, ICE
 * servers, participant details, entries and events. GET calls go through withHttpResponse, which
 * folds status, body and exceptions into an ApiResult, and posts go through sendRequest. All calls
 * except getParticipantDetails unwrap their result with getOrThrow. Every request built here
 * carries the same Bearer token except the transcript download.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import java.io.IOException
import java.util.concurrent.CancellationException

class ApiClient(val host: String, val token: String, private val meetingId: String) : LogSink {
    private val cache = Listener(17)
    private val baseUrl = serviceUrl("https://api.$host")

    /**
     * Requests give relative paths such as "/iceservers", which defaultRequest resolves against
     * baseUrl, while an absolute URL like the transcript download replaces it. The cache
     * interceptor is registered on the OkHttp engine, so it sees every call this client makes.
     */
    private val httpClient = HttpClient(OkHttp) {
        defaultRequest {
            url(baseUrl)
        }
        engine {
            addInterceptor(cache)
        }
        // JSON content negotiation (JsonDefaults.json, which setBody(event) needs) and the 30 s
        // timeouts.
        HttpClientSetup(15).invoke(this)
    }

    // Performs a GET request built by [block] and maps the status and body to an ApiResult.
    private suspend fun <T> withHttpResponse(
        serializer: KSerializer<T>,
        block: HttpRequestBuilder.() -> Unit,
    ): ApiResult<T> {
        return try {
            val response: HttpResponse = httpClient.get(block)
            val status = response.status.value
            // Redirects are answered before the body is read, so a 3xx body is never parsed.
            if (status in 300..399) {
                redirectResult(response.status)
            } else {
                val body = response.bodyAsText()
                when {
                    // The blank check runs before the status checks, so a 2xx with an empty body,
                    // such as a 204, becomes a failure rather than a decode.
                    body.isBlank() ->
                        ApiResult.failure(IllegalStateException("Expected a non-empty response body"))
                    response.status.value in 200..299 ->
                        ApiResult.success(JsonDefaults.codec.decodeFromString(serializer, body))
                    // If an error body is not a valid ApiErrorResponse, the decode throws and the
                    // generic catch below turns it into a failure instead of an httpError.
                    response.status.value in 400..599 ->
                        ApiResult.httpError(
                            response.status.value,
                            JsonDefaults.codec.decodeFromString(ApiErrorResponse.serializer(), body).error,
                        )
                    else ->
                        ApiResult.failure(IllegalStateException("Unexpected HTTP status code: " + response.status.value))
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates and is not reported as a failed
            // request.
            throw e
        } catch (e: IOException) {
            ApiResult.networkFailure(e)
        } catch (e: Exception) {
            ApiResult.failure(e)
        }
    }

    suspend fun getActiveLivestream(): StringPair {
        val result = withHttpResponse(ActiveLivestreamResponse.serializer()) {
            url("/v2/meetings/$meetingId/active-livestream")
            header(HttpHeaders.Authorization, "Bearer $token")
        }
        val data = getOrThrow(result).data
        if (data.secondary != null) {
            val secondaryUrl = data.secondaryUrl
        }
        val url = data.url
        val id = data.id
        // The id comes first and the URL second.
        return StringPair(id, url)
    }

    /** The active transcript's text, as the AI controller asks for it. */
    suspend fun activeTranscript(): String? = getActiveTranscript()

    suspend fun getActiveTranscript(): String? {
        // Stage one asks the API for the download URL. Any exception there is logged and yields
        // null, so callers never see an exception from this method.
        val urlOrNull = try {
            val result = withHttpResponse(TranscriptResponse.serializer()) {
                url("/v2/meetings/$meetingId/active-transcript")
                header(HttpHeaders.Authorization, "Bearer $token")
            }
            getOrThrow(result).transcript?.downloadUrl
        } catch (e: Exception) {
            Logger.logException("ApiClient::getActiveTranscript: failed to fetch transcript URL", e)
            null
        }

        if (urlOrNull == null) return null

        // Only an https download URL is fetched. Any other scheme is refused before a request is
        // made.
        if (!urlOrNull.startsWith("https://")) {
            Logger.warn("ApiClient::getActiveTranscript: rejecting non-HTTPS transcript download URL")
            return null
        }

        return try {
            // This request adds no Authorization header, and the absolute URL overrides the
            // client's base URL.
            val downloadResponse: HttpResponse = httpClient.get {
                url(urlOrNull)
            }
            if (downloadResponse.status.value !in 200..299) {
                Logger.warn("ApiClient::getActiveTranscript: transcript download returned HTTP " + downloadResponse.status.value)
                null
            } else {
                downloadResponse.bodyAsText()
            }
        } catch (e: Exception) {
            Logger.logException("ApiClient::getActiveTranscript: failed to fetch transcript CSV", e)
            null
        }
    }

    /**
     * Satisfies the LogSink contract by delegating to getIceServers.
     */
    override suspend fun fetchIceServers(): IceServersWrapper = getIceServers()

    suspend fun getIceServers(): IceServersWrapper {
        val result = withHttpResponse(IceServersWrapper.serializer()) {
            url("/iceservers")
            header(HttpHeaders.Authorization, "Bearer $token")
        }
        return getOrThrow(result)
    }

    suspend fun getActiveLivestreamUrl(): String? {
        val result = withHttpResponse(ActiveLivestreamResponse.serializer()) {
            url("/v2/meetings/$meetingId/active-livestream")
            header(HttpHeaders.Authorization, "Bearer $token")
        }
        return getOrThrow(result).data.url
    }

    /**
     * Unlike the other calls, this returns the ApiResult unchanged, so the caller must handle
     * httpError and failure cases itself.
     */
    suspend fun getParticipantDetails(): ApiResult<ParticipantDetailsResponse> {
        return withHttpResponse(ParticipantDetailsResponse.serializer()) {
            url("/v2/internals/participant-details")
            header(HttpHeaders.Authorization, "Bearer $token")
        }
    }

    suspend fun submitEntries(entries: EntriesRequest) {
        val json = JsonDefaults.codec
        // The request is encoded to a JSON tree so fields can be removed before sending. "payload"
        // must be an object holding an "entries" array, or the !! and jsonObject/jsonArray calls
        // throw.
        val jsonTree = json.encodeToJsonElement(EntriesRequest.serializer(), entries)
        val payloadObj = jsonTree.jsonObject.toMutableMap()
        val entriesObj = payloadObj["payload"]!!.jsonObject.toMutableMap()
        val entriesJsonArray = entriesObj["entries"]!!.jsonArray

        // Strip the "type" field from each entry and from its metaData.
        val patchedEntries = entriesJsonArray.map { e ->
            val eo = e.jsonObject.toMutableMap()
            eo.remove("type")
            // A missing metaData is left alone. A metaData that is JSON null or not an object
            // makes jsonObject throw.
            eo["metaData"]?.jsonObject?.let { m ->
                val mo = m.toMutableMap()
                mo.remove("type")
                eo["metaData"] = JsonObject(mo)
            }
            JsonObject(eo)
        }
        entriesObj["entries"] = JsonArray(patchedEntries)
        payloadObj["payload"] = JsonObject(entriesObj)

        val result = sendRequest(httpClient) {
            httpClient.post {
                url("/v2/internals/entries")
                header(HttpHeaders.Authorization, "Bearer $token")
                contentType(ContentType.Application.Json)
                // The body is an already-encoded string with an explicit JSON content type, so
                // content negotiation does not re-serialize it.
                setBody(json.encodeToString(JsonElement.serializer(), JsonObject(payloadObj)))
            }
        }
        getOrThrow(result)
    }

    override suspend fun submitEvent(event: EventRequest) {
        val result = sendRequest(httpClient) {
            httpClient.post {
                url("/v2/internals/events")
                header(HttpHeaders.Authorization, "Bearer $token")
                contentType(ContentType.Application.Json)
                // Here the typed event is handed to content negotiation, unlike submitEntries,
                // which sends a patched string.
                setBody(event)
            }
        }
        getOrThrow(result)
    }
}

/**
 * [url] pointed at the meeting service that the `galvario.service` setting names (a system property
 * such as `http://127.0.0.1:8080`, for a stand-in of the service): the setting's scheme, host and
 * port replace [url]'s, ws/wss following http/https. Unset, [url] as it is. The REST base above and
 * the room socket's url both pass through here; this is the only place the setting is read.
 */
fun serviceUrl(url: String): String {
    // A trailing slash is trimmed from the setting so that appending the path cannot double it. An
    // unset property returns the url unchanged.
    val service = System.getProperty("galvario.service")?.trimEnd('/') ?: return url
    val rest = url.substringAfter("://")
    val path = rest.indexOfFirst { it == '/' || it == '?' }.let { if (it < 0) "" else rest.substring(it) }
    // For ws urls only the first "http" in the setting becomes "ws", so an http setting yields ws
    // and an https setting yields wss.
    return (if (url.startsWith("ws")) service.replaceFirst("http", "ws") else service) + path
}
