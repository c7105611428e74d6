package unnamed

/** The name the consumer tasks and the meeting's join code give to the SFU client. */
typealias SfuClient = RealtimeKitSfuClient

/** What the SFU client looks the peers of its consumers up in: the participant controller. */
typealias ContextElement = ParticipantController

/** The joined participants. */
fun ParticipantController.participants(): ParticipantList = participants

/** The name the flush step gives to the consumer it stores. */
typealias SfuCommand = Consumer

/** Where the flush step stores consumers: the client's consumer map. */
val RealtimeKitSfuClient.commandQueue: ConsumerState
    get() = consumerStore

/** Where the flush step sends a consumer at once: the same consumer map, stored without the queue. */
val RealtimeKitSfuClient.producerSession: ConsumerState
    get() = consumerStore
