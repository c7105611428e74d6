package unnamed

/** A map kept in both directions: ids to consumer keys ([forward]) and consumer keys to ids ([reverse]). */
class BidirectionalMap {
    @JvmField val forward = LinkedHashMap<Any?, ConsumerId>()
    @JvmField val reverse = LinkedHashMap<ConsumerId, Any?>()
}
