package unnamed

/** The name the SFU client gives to a settable slot for one value (its audio-level monitor). */
typealias ValueRef = ValueHolder2
