package unnamed

/** Another name callers use for a date-time parser (steps, then alternatives). */
typealias ParserStructure<Output> = SecondaryBuilder
