package unnamed

/** Another name callers use for the renderer's scale mode. */
typealias ScalingType = ScaleMode
