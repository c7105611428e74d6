package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Merged listener class; `id` picks the body. 17 is the OkHttp interceptor that ApiClient adds to
 * its engine; it passes each request on to the rest of the chain unchanged.
 */
class Listener(private val id: Int) : Interceptor {
    /** As the device manager's device listener: the manager and the getter it refreshes through. */
    var owner: Any? = null
    var getter: (() -> Any?)? = null

    constructor(owner: Any?, getter: () -> Any?) : this(0) {
        this.owner = owner
        this.getter = getter
    }

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
