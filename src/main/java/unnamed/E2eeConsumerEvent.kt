package unnamed

/** A transport event: the consumer just created is end-to-end encrypted (its app data says e2ee). */
class E2eeConsumerEvent
