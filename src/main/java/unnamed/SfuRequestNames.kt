package unnamed

// The names the SFU client and its event handler give to the SFU signalling messages.
typealias ProducerRequest = ToggleProducerRequest
typealias ConsumerToggleRequest = ToggleConsumerRequest
typealias ProducerCloseRequest = CloseProducerRequest
typealias TransportAnswerRequest = SessionDescriptionRequest
typealias ConnectTransportRequest = CreateWebRtcTransportRequest
typealias ConsumerRequest = ConsumePeerRequest
