package unnamed

/** Another name callers use for the malformed-stream exception. */
typealias ContainerParseException = ArgumentException
