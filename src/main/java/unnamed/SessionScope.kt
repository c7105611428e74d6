package unnamed

/** The scope a controller's work runs in. */
typealias SessionScope = kotlinx.coroutines.CoroutineScope
