package unnamed

import kotlin.coroutines.CoroutineContext

/** A controller's coroutine context: a supervisor job on the default dispatcher, named [name]. */
fun scopeContext(name: String): CoroutineContext = CoreUtils.namedContext(name)
