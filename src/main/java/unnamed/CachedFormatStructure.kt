package unnamed

/** Another name callers use for a date-time format whose printer and parser are built once. */
typealias CachedFormatStructure = CachedAccessorPair
