package unnamed

// The names the consumer creator gives to what a Consumer is built from and to a transport event.
typealias ConsumerParams = Options
typealias TransportUpdate = Event
