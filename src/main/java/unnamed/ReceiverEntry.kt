package unnamed

/** The name the stats controller gives to a receive transceiver's receiver, as the consumer creator registers it. */
typealias ReceiverEntry = RtpReceiverHolder
