package unnamed

/** A service that answers named calls carrying one string value. */
interface ServiceClient {
    suspend fun call(name: String, value: String): Any?
}
