package unnamed

/** Another name callers use for a date-time format made of parts one after another. */
typealias ConcatenatedFormatStructure = AccessorPairBase
