/*
 * Runs by passing the stored name and value to service.call.
 */
package unnamed

class ServiceCallCoroutine(private val variant: Int, private val service: ServiceClient, private val name: String, private val value: String) {
    suspend fun run() {
        service.call(name, value)
    }
}
