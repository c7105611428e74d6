package unnamed

/** The name the SFU client gives to a send encoding. */
typealias EncodingParams = EncodingConfig
