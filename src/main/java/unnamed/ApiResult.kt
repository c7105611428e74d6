package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import java.io.IOException

/** Outcome of one REST call of ApiClient: a [Success] or a [Failure]. */
sealed class ApiResult<out T> {
    companion object {
        fun <T> success(value: T): ApiResult<T> = Success(value)
        fun failure(cause: Exception): ApiResult<Nothing> = ThrowableFailure(cause)
        fun networkFailure(cause: IOException): ApiResult<Nothing> = ExceptionFailure(cause)
        fun httpError(status: Int, error: ApiError?): ApiResult<Nothing> = HttpFailure(status, error)
    }
}

/** The value of a success; a failure throws its cause, or for an HTTP error an IllegalStateException. */
fun <T> getOrThrow(result: ApiResult<T>): T = when (result) {
    is Success -> result.value
    is ThrowableFailure -> throw result.cause
    is ExceptionFailure -> throw result.cause
    is HttpFailure -> throw IllegalStateException(result.describe())
}

/** A 3xx answer: the client does not follow it, so it is an HTTP error without a body. */
fun redirectResult(status: HttpStatusCode): ApiResult<Nothing> = ApiResult.httpError(status.value, null)

/**
 * Runs one request and maps its status: 2xx is a success carrying the response, anything else an
 * HTTP error with the body's ApiErrorResponse error when it has one.
 */
suspend fun sendRequest(client: HttpClient, block: suspend HttpClient.() -> HttpResponse): ApiResult<HttpResponse> = try {
    val response = client.block()
    val status = response.status.value
    if (status in 200..299) {
        ApiResult.success(response)
    } else {
        val error = runCatching { JsonDefaults.codec.decodeFromString(ApiErrorResponse.serializer(), response.bodyAsText()).error }.getOrNull()
        ApiResult.httpError(status, error)
    }
} catch (e: java.util.concurrent.CancellationException) {
    throw e
} catch (e: IOException) {
    ApiResult.networkFailure(e)
} catch (e: Exception) {
    ApiResult.failure(e)
}
