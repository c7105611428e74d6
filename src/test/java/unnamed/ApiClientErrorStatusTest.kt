/*
 * Runs a local HTTPS server on the loopback address with a freshly generated self-signed
 * certificate that the JVM is told to trust. The server answers every path with 401 and a JSON
 * error body, recording the path and Authorization header it was sent. The test checks that
 * ApiClient returns an HttpFailure carrying the status and the service's error message rather than
 * throwing.
 */
package unnamed

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class ApiClientErrorStatusTest {
    private lateinit var dir: File
    private lateinit var server: HttpsServer
    private var requestedPath: String? = null
    private var authorization: String? = null

    @Before
    fun startServer() {
        // A self-signed certificate for 127.0.0.1 that the client is told to trust.
        dir = Files.createTempDirectory("apiclient").toFile()
        val store = File(dir, "server.p12")
        // keytool comes from the JDK running the test, so no tool outside it is needed.
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(
            keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048",
            "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "2",
            "-storetype", "PKCS12", "-keystore", store.path, "-storepass", "secret", "-keypass", "secret",
        ).redirectErrorStream(true).start()
        // The merged output is drained before waitFor, so the process cannot stall on a full pipe.
        // An exit code of 0 confirms the store was written.
        process.inputStream.readBytes()
        assertEquals(0, process.waitFor())
        // These JVM-wide trust settings point the client's default trust at the same store, so it
        // accepts the server's certificate without any setup of its own.
        System.setProperty("javax.net.ssl.trustStore", store.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "secret")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")

        val keyStore = KeyStore.getInstance("PKCS12")
        FileInputStream(store).use { keyStore.load(it, "secret".toCharArray()) }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keys.init(keyStore, "secret".toCharArray())
        val tls = SSLContext.getInstance("TLS")
        // Null trust managers and random: the server side only needs its key to present the
        // certificate.
        tls.init(keys.keyManagers, null, null)

        // Port 0 lets the system pick a free port, which the test then reads back from
        // server.address.
        server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.httpsConfigurator = HttpsConfigurator(tls)
        // The root context catches every path, so whichever path the client requests is recorded
        // and answered.
        server.createContext("/") { exchange ->
            requestedPath = exchange.requestURI.path
            authorization = exchange.requestHeaders.getFirst("Authorization")
            val body = """{"success":false,"error":{"message":"participant token expired"}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The body length is known in advance, so it is sent with a fixed Content-Length.
            exchange.sendResponseHeaders(401, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
        // The trust-store properties are cleared so later tests in the same JVM do not trust this
        // deleted store.
        System.clearProperty("javax.net.ssl.trustStore")
        System.clearProperty("javax.net.ssl.trustStorePassword")
        System.clearProperty("javax.net.ssl.trustStoreType")
        dir.deleteRecursively()
    }

    @Test
    fun serviceErrorStatusBecomesHttpFailureWithItsError() = runBlocking {
        // The client calls https://api.<host>; "api." lands in the url's user part, so the
        // request goes to the local server.
        val client = ApiClient("@127.0.0.1:${server.address.port}", "participant-token", "meeting-1")

        // A 401 comes back as a result value rather than an exception.
        val result = client.getParticipantDetails()

        // The path and the bearer header show the request went to the participant-details endpoint
        // with the token the client was given.
        assertEquals("/v2/internals/participant-details", requestedPath)
        assertEquals("Bearer participant-token", authorization)
        assertTrue(result is HttpFailure)
        result as HttpFailure
        assertEquals(401, result.status)
        assertEquals("participant token expired", result.error?.message)
    }
}
