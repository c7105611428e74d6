package unnamed

// The names the consume coroutine gives to the transport events of consuming and renegotiating.
typealias ConsumeRequest = ConsumePayload
typealias ConsumeResponse = ConsumerAnswerPayload
typealias RenegotiationRequest = ConnectedPayload
typealias RenegotiationAnswer = NegotiationAnswerPayload
typealias ProducerParams = RemoteProducer
typealias ConsumerKey = ConsumerId
