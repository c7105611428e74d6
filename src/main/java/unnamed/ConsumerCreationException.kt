package unnamed

/** A consumer that the receive transport could not create (retried once by the SFU client). */
class ConsumerCreationException(message: String, cause: Throwable? = null) : Exception(message, cause)
