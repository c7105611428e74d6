package unnamed

/** A consumer that the receive transport could not create, with its request (retried once by the SFU client). */
class ConsumerCreationException(@JvmField val consumer: TrackRequest2) :
    Exception("Failed to create consumer for producer ${consumer.producerId}") {
    /** The request, as the retry that connects its track reads it. */
    val track: TrackRequest2
        get() = consumer
}

/** The names the transport and consumer-task code give to a failed consumer creation. */
typealias ResponseSink = ConsumerCreationException
typealias TransportException = ConsumerCreationException
