package unnamed

import kotlin.random.Random

/** Where the transport code takes its random trace cookies from. */
object RandomSource {
    @JvmField val default: Random = Random.Default
}
