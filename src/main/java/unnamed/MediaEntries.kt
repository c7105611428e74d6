package unnamed

/**
 * The map a ConsumerState of kind 22 guards: producers keyed by their MediaSourceType, or
 * consumers keyed by their ConsumerId, in insertion order.
 */
class MediaEntries {
    internal val map = LinkedHashMap<Any, Any>()

    operator fun get(key: Any): Any? = map[key]

    fun contains(key: Any): Boolean = map.containsKey(key)

    /** Removes a key's entry and returns its value; a Consumer given as the key removes its own entry. */
    fun remove(key: Any): Any? = if (key is Consumer) map.remove(ConsumerId(key.id)) else map.remove(key)

    /** Removes the key's entry only while it still holds this value. */
    fun remove(key: Any, value: Any): Boolean = map.remove(key, value)

    /** Puts the producer under its source type unless that type already has one. */
    fun add(type: MediaSourceType, producer: Producer): Boolean = map.putIfAbsent(type, producer) == null

    fun addAll(consumers: List<Consumer>) {
        for (consumer in consumers) map[ConsumerId(consumer.id)] = consumer
    }

    /** The source type's producer: NotFound, Closed once the producer has closed, or Found. */
    fun lookup(type: MediaSourceType): ProducerLookup {
        val producer = map[type] as Producer? ?: return ProducerLookup.NotFound
        return if (producer.closedFlag.isClosed()) ProducerLookup.Closed else ProducerLookup.Found(producer)
    }

    /** The ids of the given peer's consumers. */
    fun consumerIdsOf(peerId: String): List<ConsumerId> =
        map.values.filterIsInstance<Consumer>().filter { it.peerId == peerId }.map { ConsumerId(it.id) }

    /** The ids of the producers that the held consumers consume. */
    fun consumedProducerIds(): List<ProducerId> =
        map.values.filterIsInstance<Consumer>().map { ProducerId(it.producerId) }

    fun clear() = map.clear()

    fun toMap(): Map<Any, Any> = LinkedHashMap(map)
}
