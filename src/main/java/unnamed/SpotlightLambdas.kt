package unnamed

import kotlinx.coroutines.CoroutineScope

/** The spotlight controller's listeners, chosen by [kind], run in [scope] for [owner]. */
class SpotlightLambdas(@JvmField val kind: Int, @JvmField val scope: CoroutineScope, @JvmField val owner: Any)
