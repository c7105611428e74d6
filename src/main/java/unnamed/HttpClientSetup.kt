/*
 * Runs one of many small bodies chosen by caseIndex, each casting its single argument to the type
 * that case expects and returning a value or Unit, so one class can stand in for many Ktor
 * configuration lambdas and helper functions. Case 15 sets up a client by installing
 * ContentNegotiation, configured by case 13 with JsonDefaults.json, and HttpTimeout, configured by
 * case 14. Other cases call room lifecycle callbacks, forward plugin bodies through
 * PluginBodies.call, classify cookie date characters or reshape match results. In most cases an
 * argument of another type makes the cast throw ClassCastException.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.compression.ContentEncodingConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.events.EventDefinition
import io.ktor.http.HeadersBuilder
import io.ktor.http.URLBuilder
import io.ktor.serialization.ContentConverter
import io.ktor.serialization.kotlinx.json.json
import io.ktor.client.plugins.defaultTransformers
import io.ktor.http.ContentType
import io.ktor.util.internal.LockFreeLinkedListHead
import kotlinx.coroutines.CoroutineDispatcher

class HttpClientSetup(val caseIndex: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = when (caseIndex) {
        24 -> {
            (o as RoomLifecycleCallbacks).onLeft()
            Unit
        }
        23 -> {
            (o as RoomLifecycleCallbacks).onJoined()
            Unit
        }
        25 -> {
            (o as RoomLifecycleCallbacks).onRefreshed()
            Unit
        }
        14 -> {
            o as HttpTimeoutConfig
            // One value feeds all three limits, so socket, request and connect each time out after
            // 30000 ms, that is 30 seconds.
            val millis = 30000L
            o.socketTimeoutMillis = millis
            o.requestTimeoutMillis = millis
            o.connectTimeoutMillis = millis
            Unit
        }
        12 -> {
            // A null chunk and a chunk with a null payload both give the empty string.
            val body = (o as MessageChunk?)?.payload
            body ?: ""
        }
        // 6 to 9 are the cookie date parser's character classes: delimiters and non-delimiters.
        9 -> (o as Char).let { it == '\u0009' || it in '\u0020'..'\u002f' || it in '\u003b'..'\u0040' || it in '\u005b'..'\u0060' || it in '\u007b'..'\u007e' }
        0 -> {
            o as ContentConverter
            Unit
        }
        // This case never returns normally; it always throws whatever ExceptionFactory.create
        // builds from the argument.
        1 -> throw ExceptionFactory.create(o)
        20, 21 -> {
            o as HttpRequestBuilder
            Unit
        }
        2 -> PluginBodies.call("io.ktor.client.plugins.compression.ContentEncodingKt", "ContentEncoding\$lambda\$0", o as ClientPluginBuilder<*>)
        3 -> {
            // The default encodings: gzip, deflate and identity.
            o as ContentEncodingConfig
            o.gzip()
            o.deflate()
            o.identity()
            Unit
        }
        // ConverterRegistration is internal to ktor, so its converter is read through the public getter.
        4 -> o!!.javaClass.getMethod("getConverter").invoke(o).toString()
        5 -> PluginBodies.call("io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt", "ContentNegotiation\$lambda\$0", o as ClientPluginBuilder<*>)
        6 -> (o as Char).let { it == '\u0009' || it in '\u0020'..'\u002f' || it in '\u003b'..'\u0040' || it in '\u005b'..'\u0060' || it in '\u007b'..'\u007e' }
        // Cases 7 and 8 share the non-delimiter class: control characters except tab, digits,
        // colon, ASCII letters and 0x7f to 0xff, so 'a' gives true and ' ' gives false.
        7 -> (o as Char).let { it in '\u0000'..'\u0008' || it in '\u000a'..'\u001f' || it in '0'..'9' || it == ':' || it in 'a'..'z' || it in 'A'..'Z' || it in '\u007f'..'\u00ff' }
        8 -> (o as Char).let { it in '\u0000'..'\u0008' || it in '\u000a'..'\u001f' || it in '0'..'9' || it == ':' || it in 'a'..'z' || it in 'A'..'Z' || it in '\u007f'..'\u00ff' }
        // Gives the texts of groups 2 and 4, with "" for a group that did not take part; if only
        // group 2 matched "12", the result is ("12", "").
        10 -> (o as MatchResult).let { (it.groups[2]?.value ?: "") to (it.groups[4]?.value ?: "") }
        // A safe cast, so a value that is not a CoroutineDispatcher yields null rather than
        // throwing.
        11 -> o as? CoroutineDispatcher
        13 -> {
            (o as ContentNegotiationConfig).json(JsonDefaults.json)
            Unit
        }
        15 -> {
            o as HttpClientConfig<*>
            // The cast is unchecked; at runtime a receiver lambda and this (Any?) -> Any? are both
            // one-argument functions, so Ktor calls invoke with the config as the argument.
            o.install(ContentNegotiation, HttpClientSetup(13) as ContentNegotiationConfig.() -> Unit)
            o.install(HttpTimeout, HttpClientSetup(14) as HttpTimeoutConfig.() -> Unit)
            Unit
        }
        16 -> {
            o as URLBuilder
            Unit
        }
        17 -> PluginBodies.call("io.ktor.client.plugins.DoubleReceivePluginKt", "SaveBody\$lambda\$0", o as ClientPluginBuilder<*>)
        18 -> {
            o as EventDefinition<*>
            // Each call returns a fresh, empty list head, so every event definition gets its own
            // list.
            LockFreeLinkedListHead()
        }
        // Swaps the pair's order and types: (String, ContentType) becomes (ContentType, String).
        19 -> (o as Pair<*, *>).let { (it.second as ContentType) to (it.first as String) }
        22 -> {
            o as HeadersBuilder
            Unit
        }
        26 -> PluginBodies.call("io.ktor.client.plugins.HttpCallValidatorKt", "HttpCallValidator\$lambda\$0", o as ClientPluginBuilder<*>)
        27 -> (o as HttpClient).defaultTransformers()
        28 -> Unit
        else -> {
            // Any index not matched above, including out-of-range ones, expects an engine config
            // and changes nothing.
            o as HttpClientEngineConfig
            Unit
        }
    }
}
