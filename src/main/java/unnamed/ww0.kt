package unnamed

/** The activity lifecycle handed to plugins. */
typealias ww0 = androidx.lifecycle.Lifecycle
