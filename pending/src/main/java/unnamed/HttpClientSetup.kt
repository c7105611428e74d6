package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.DoubleReceivePluginKt
import io.ktor.client.plugins.HttpCallValidatorKt
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.compression.ContentEncodingConfig
import io.ktor.client.plugins.compression.ContentEncodingKt
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormBuildersKt
import io.ktor.client.utils.HeadersKt
import io.ktor.events.EventDefinition
import io.ktor.events.Events
import io.ktor.http.CookieDateParser
import io.ktor.http.CookieKt
import io.ktor.http.FileContentTypeKt
import io.ktor.http.HeadersBuilder
import io.ktor.http.URLBuilder
import io.ktor.serialization.Configuration
import io.ktor.serialization.ContentConverter
import io.ktor.serialization.kotlinx.json.json

/**
 * caseIndex selects the body that runs. o is cast to the type each branch expects, so a mismatched
 * argument throws ClassCastException.
 */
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
            // 30000 ms is 30 seconds, applied alike to the socket, request and connect timeouts.
            val millis = 30000L
            o.socketTimeoutMillis = millis
            o.requestTimeoutMillis = millis
            o.connectTimeoutMillis = millis
            Unit
        }
        12 -> {
            val body = (o as MessageChunk?)?.payload
            // A null chunk or a null payload yields an empty string.
            body ?: ""
        }
        9 -> CookieDateParser.b(o as Char)
        0 -> Configuration.DefaultImpls.a(o as ContentConverter)
        // This branch always throws and never returns a value.
        1 -> throw ExceptionFactory.create(o)
        20 -> FormBuildersKt.b(o as HttpRequestBuilder)
        21 -> FormBuildersKt.a(o as HttpRequestBuilder)
        2 -> ContentEncodingKt.d(o as ClientPluginBuilder<*>)
        3 -> ContentEncodingKt.b(o as ContentEncodingConfig)
        4 -> ContentNegotiationKt.b(o as ContentNegotiationConfig.ConverterRegistration)
        5 -> ContentNegotiationKt.a(o as ClientPluginBuilder<*>)
        6 -> CookieDateParser.h(o as Char)
        7 -> CookieDateParser.f(o as Char)
        8 -> CookieDateParser.c(o as Char)
        10 -> CookieKt.a(o as MatchResult)
        // A safe cast, so a value that is not a DispatcherElement yields null rather than
        // throwing.
        11 -> o as? DispatcherElement
        13 -> {
            (o as ContentNegotiationConfig).json(JsonDefaults.json)
            Unit
        }
        15 -> {
            o as HttpClientConfig<*>
            // Branch 13 installs JSON content negotiation using JsonDefaults.json, and branch 14
            // installs the 30-second timeouts. Both reuse this class as the config lambda.
            o.install(ContentNegotiation, HttpClientSetup(13) as ContentNegotiationConfig.() -> Unit)
            o.install(HttpTimeout, HttpClientSetup(14) as HttpTimeoutConfig.() -> Unit)
            Unit
        }
        16 -> DefaultRequest.DefaultRequestBuilder.a(o as URLBuilder)
        17 -> DoubleReceivePluginKt.a(o as ClientPluginBuilder<*>)
        18 -> Events.a(o as EventDefinition<*>)
        19 -> FileContentTypeKt.a(o as Pair<*, *>)
        22 -> HeadersKt.a(o as HeadersBuilder)
        26 -> HttpCallValidatorKt.a(o as ClientPluginBuilder<*>)
        27 -> HttpClient.d(o as HttpClient)
        28 -> HttpClientConfig.f(o)
        else -> HttpClientConfig.a(o as HttpClientEngineConfig)
    }
}
