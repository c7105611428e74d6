package unnamed

/** Another name callers use for the controllers' event base. */
typealias ObservableController = LockedTrackSet
