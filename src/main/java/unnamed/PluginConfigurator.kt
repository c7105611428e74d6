/*
 * Acts as a one-argument function whose behaviour caseIndex fixes when it is built. Some branches
 * set Ktor client plugin options, one checks a string and one encodes it, some return a constant
 * for a request builder, and the rest throw an exception built from the argument. Branches that
 * take a typed argument cast it first, so a wrong type throws ClassCastException before anything
 * changes.
 */
package unnamed

import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.compression.ContentEncodingConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.encodeURLParameter
import io.ktor.serialization.kotlinx.json.json

// Several single-argument functions merged into one class; caseIndex selects which one runs.
class PluginConfigurator(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Both secondary constructors ignore their arguments and fix the index at 11 or 13, and both
     * of those branches throw when invoked.
     */
    constructor(holder: ModuleHolder, handler: RealtimeChatHandler) : this(11)
    constructor(handler: RealtimeChatHandler) : this(13)

    override fun invoke(p1: Any?): Any? {
        // Cases 0, 1 and 9 to 19 always throw. Any index above 28, or any negative index, falls
        // through to the last empty request block.
        when (caseIndex) {
            0 -> throw ExceptionFactory.create(p1)
            1 -> throw ExceptionFactory.create(p1)
            // True only for a string with at least one non-whitespace character, so an empty
            // string gives false.
            2 -> return !(p1 as String).isBlank()
            // With spaceToPlus set to false, a space is encoded as %20 rather than +.
            3 -> return (p1 as String).encodeURLParameter(false)
            4 -> {
            val config = p1 as ContentNegotiationConfig
                    config.json(json = JsonDefaults.json)
                    return Unit
            }
            5 -> {
            val config = p1 as ContentEncodingConfig
                    // Only responses are decompressed, not requests, and gzip is the one encoding
                    // this block registers.
                    config.mode = ContentEncodingConfig.Mode.DecompressResponse
                    config.gzip()
                    return Unit
            }
            6 -> {
            val config = p1 as HttpTimeoutConfig
                    // 0x7530 is 30000, so the socket, request and connect timeouts are each 30
                    // seconds.
                    config.socketTimeoutMillis = 0x7530.toLong()
                    config.requestTimeoutMillis = 0x7530.toLong()
                    config.connectTimeoutMillis = 0x7530.toLong()
                    return Unit
            }
            // PluginBodies looks up the plugin body by class and method name, and an argument that
            // is not a ClientPluginBuilder fails the cast first.
            7 -> return PluginBodies.call("io.ktor.client.plugins.auth.AuthKt", "Auth\$lambda\$0", p1 as ClientPluginBuilder<*>)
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
            // 20 to 22 are the auth providers' sendWithoutRequest defaults: Basic waits for a
            // challenge, Bearer sends its token at once.
            20 -> {
                // The cast only checks the type, and the builder is left unchanged.
                p1 as HttpRequestBuilder
                return false
            }
            21 -> {
                p1 as HttpRequestBuilder
                return true
            }
            22 -> {
                p1 as HttpRequestBuilder
                return true
            }
            23 -> return PluginBodies.call("io.ktor.client.plugins.BodyProgressKt", "BodyProgress\$lambda\$0", p1 as ClientPluginBuilder<*>)
            // 24 and above are the request builders' empty default blocks.
            else -> {
                p1 as HttpRequestBuilder
                return Unit
            }
        }
    }
}
