package unnamed

/** A transport's consumers by the id of the producer each one consumes. */
class ConsumersByProducer {
    val map = LinkedHashMap<Any?, Consumer>()
}
