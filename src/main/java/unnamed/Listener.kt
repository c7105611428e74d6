package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Merged listener class; `id` picks the body. 17 is the OkHttp interceptor that ApiClient adds to
 * its engine; it passes each request on to the rest of the chain unchanged.
 */
class Listener(private val id: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
