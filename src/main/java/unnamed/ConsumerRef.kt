package unnamed

/** The name the room controller gives to the id of a consumer it pauses. */
typealias ConsumerRef = ConsumerId
