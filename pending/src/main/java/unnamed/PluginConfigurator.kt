package unnamed

import io.ktor.client.plugins.BodyProgressKt
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.auth.AuthKt
import io.ktor.client.plugins.auth.providers.BasicAuthProvider
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.compression.ContentEncodingConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.request.BuildersJvmKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.serialization.kotlinx.json.json

// Several single-argument functions merged into one class; caseIndex selects which one runs.
class PluginConfigurator(val caseIndex: Int) : ih0 {
    /**
     * The holder and handler arguments are not stored. This instance is fixed to case 11, which
     * always throws.
     */
    constructor(holder: ModuleHolder, handler: RealtimeChatHandler) : this(11)
    /**
     * The handler argument is not stored. This instance is fixed to case 13, which always throws.
     */
    constructor(handler: RealtimeChatHandler) : this(13)

    /**
     * Every cast here is to a non-null type, so a null or wrongly typed argument throws
     * ClassCastException or NullPointerException before the case body runs.
     */
    override fun invoke(p1: Any?): Any? {
        // Cases 0, 1 and 9 to 19 always throw. Any index above 28, or any negative index, falls
        // through to BuildersJvmKt.g.
        when (caseIndex) {
            0 -> throw ExceptionFactory.create(p1)
            1 -> throw ExceptionFactory.create(p1)
            2 -> return !ve2.w0(p1 as String)
            3 -> return TextConverter.convert(p1 as String, false)
            4 -> {
            val config = p1 as ContentNegotiationConfig
                    config.json(json = JsonDefaults.json)
                    return Unit
            }
            5 -> {
            val config = p1 as ContentEncodingConfig
                    // This only decodes gzip responses. Outgoing request bodies are not
                    // compressed.
                    config.mode = ContentEncodingConfig.Mode.DecompressResponse
                    config.gzip()
                    return Unit
            }
            6 -> {
            val config = p1 as HttpTimeoutConfig
                    // 0x7530 is 30000 ms, so the socket, request and connect timeouts are each 30
                    // seconds.
                    config.socketTimeoutMillis = 0x7530.toLong()
                    config.requestTimeoutMillis = 0x7530.toLong()
                    config.connectTimeoutMillis = 0x7530.toLong()
                    return Unit
            }
            7 -> return AuthKt.a(p1 as ClientPluginBuilder<*>)
            8 -> {
            val ft = p1 as CompressionFlags
                    ft.gzip = true
                    ft.deflate = true
                    ft.br = true
                    ft.identity = true
                    return Unit
            }
            9 -> throw ExceptionFactory.create(p1)
            10 -> throw ExceptionFactory.create(p1)
            11 -> throw ExceptionFactory.create(p1)
            12 -> throw ExceptionFactory.create(p1)
            13 -> throw ExceptionFactory.create(p1)
            14 -> throw ExceptionFactory.create(p1)
            15 -> throw ExceptionFactory.create(p1)
            16 -> throw ExceptionFactory.create(p1)
            17 -> throw ExceptionFactory.create(p1)
            18 -> throw ExceptionFactory.create(p1)
            19 -> throw ExceptionFactory.create(p1)
            20 -> return BasicAuthProvider.b(p1 as HttpRequestBuilder)
            21 -> return BearerAuthConfig.a(p1 as HttpRequestBuilder)
            22 -> return BearerAuthProvider.a(p1 as HttpRequestBuilder)
            23 -> return BodyProgressKt.a(p1 as ClientPluginBuilder<*>)
            24 -> return BuildersJvmKt.n(p1 as HttpRequestBuilder)
            25 -> return BuildersJvmKt.m(p1 as HttpRequestBuilder)
            26 -> return BuildersJvmKt.d(p1 as HttpRequestBuilder)
            27 -> return BuildersJvmKt.a(p1 as HttpRequestBuilder)
            28 -> return BuildersJvmKt.p(p1 as HttpRequestBuilder)
            else -> return BuildersJvmKt.g(p1 as HttpRequestBuilder)
        }
    }
}
