package unnamed

/** Another name callers use for the self controller (the self participant's store of state and actions). */
internal typealias AppStore = SelfController
