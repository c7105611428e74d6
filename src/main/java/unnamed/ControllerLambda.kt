package unnamed

/** Another name callers use for the meeting controller's property getters. */
typealias ControllerLambda<T> = ControllerPropertyGetter<T>
