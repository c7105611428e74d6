/*
 * Holds a value as an ApiResult; out T lets a Success<String> be used as a Success<Any>.
 */
package unnamed

class Success<out T>(val value: T) : ApiResult<T>()
