package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** Where a media transport runs its own work: the background dispatcher, marked as transport work. */
object Dispatchers2 {
    @JvmField val background: CoroutineContext = Dispatchers.Default + TransportWork
}
