package unnamed

/** What the producer map holds for a source: nothing, a closed producer, or a live one. */
sealed class ProducerLookup {
    object NotFound : ProducerLookup()
    object Closed : ProducerLookup()
    open class Found(@JvmField val producer: Producer) : ProducerLookup()
}

/** The name the SFU lambdas give to a found producer. */
class ProducerPresent(producer: Producer) : ProducerLookup.Found(producer)

/** The names the SFU lambdas give to the two empty results. */
object ProducerOptional {
    @JvmField val ABSENT: ProducerLookup = ProducerLookup.NotFound
    @JvmField val CLOSED: ProducerLookup = ProducerLookup.Closed
}

/** The name the SFU client gives to a producer it keeps per source. */
typealias ProducerRecord = Producer
