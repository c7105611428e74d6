package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the meeting client's background flows run on. */
object BackgroundDispatchers {
    val shared: CoroutineDispatcher = Dispatchers.Default
}
